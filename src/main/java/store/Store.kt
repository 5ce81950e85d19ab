package store

import com.allevan.lorroren.list.viewmodel.ListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds a state that only its reducer changes: each dispatched action passes the middleware, then
 * the reducer gives the next state, and the effect of the result runs in [effects], its actions
 * dispatched in turn as they come.
 */
class Store<S>(
    initialState: S,
    private val reducer: Reducer<S, Any>,
    private val effects: CoroutineScope,
    private val middleware: List<(Any) -> Unit>,
) {
    private val mutableState = MutableStateFlow(initialState)

    /** The current state, as it changes. */
    val state: StateFlow<S> get() = mutableState

    /** The states, as the views read them. */
    val source: Flow<S> get() = mutableState

    fun dispatch(action: Any) {
        middleware.forEach { it(action) }
        val result = synchronized(this) {
            reducer.reduce(mutableState.value, action).also { mutableState.value = it.state }
        }
        result.effect?.let { effect -> effects.launch { effect.actions.collect { dispatch(it!!) } } }
    }
}

/** The store of a generic list. */
typealias ListStateHolder = Store<ListState>
