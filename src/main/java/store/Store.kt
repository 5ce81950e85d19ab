/*
 * A single-state store. dispatch queues actions and reduces them one at a time on whichever thread
 * is draining the queue, and middleware sees each action before the reducer does. Each effect's
 * flow is collected in the effects scope, and every emitted action is dispatched back into the
 * queue. Keyed effects are tracked by key, so a newer effect can cancel the job of an older one.
 */
package store

import com.allevan.lorroren.list.viewmodel.ListState
import effects.KeyedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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

    /**
     * An action dispatched while the reducer runs (by a flow the reducer's own calls update) waits
     * until the running one is reduced, so that each reduction starts from the state before it.
     */
    fun dispatch(action: Any) {
        // Only a caller that finds the queue idle drains it. Other callers, including effect jobs
        // on other threads, just enqueue and return, and their action runs on the draining thread.
        synchronized(pending) {
            pending.addLast(action)
            if (reducing) return
            reducing = true
        }
        while (true) {
            // The flag is cleared under the same lock as the empty check, so an action added just
            // afterwards starts a new drain instead of being stranded.
            val next = synchronized(pending) { pending.removeFirstOrNull() ?: null.also { reducing = false } } ?: return
            reduce(next)
        }
    }

    // the name the schedule's top bar buttons hand their action to it by
    fun handle(action: Any) = dispatch(action)

    private val pending = ArrayDeque<Any>()
    private var reducing = false

    private fun reduce(action: Any) {
        middleware.forEach { it(action) }
        val result = synchronized(this) {
            // Reading the old state and writing the new one happen under one lock, so no other
            // reduction on this store can interleave.
            reducer.reduce(mutableState.value, action).also { mutableState.value = it.state }
        }
        result.effect?.let { effect ->
            val job = effects.launch { effect.actions.collect { dispatch(it!!) } }
            // a keyed effect replaces the one of its key that still runs
            if (effect is KeyedEffect<*>) synchronized(keyed) {
                // When keepRunning is false, put returns the job it replaced, and that job is
                // cancelled. When it is true, the old job is only dropped from the map and keeps
                // running.
                if (!effect.keepRunning) keyed.put(effect.key, job)?.cancel() else keyed[effect.key] = job
            }
        }
    }

    private val keyed = HashMap<Any?, Job>()
}

/** The store of a generic list. */
typealias ListStateHolder = Store<ListState>
