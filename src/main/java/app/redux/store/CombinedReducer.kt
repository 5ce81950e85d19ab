/*
 * Chains several reducers into one, threading the state through them in list order and gathering
 * their effects.
 */
package app.redux.store

import kotlinx.coroutines.flow.merge
import store.FlowEffect
import store.Reducer
import store.ReducerResult

/**
 * Reduces with each of [reducers] in turn, each from the state the one before gave; the effects of
 * all of them run together.
 */
class CombinedReducer<S>(private val reducers: List<Reducer<S, Any>>) : Reducer<S, Any> {
    override fun reduce(state: S, action: Any): ReducerResult<S> {
        var next = state
        val effects = reducers.mapNotNull { reducer ->
            val result = reducer.reduce(next, action)
            next = result.state
            result.effect
        }
        // A single effect is returned as it is, and two or more have their actions merged into one
        // FlowEffect. None gives a null effect, which is also the result for an empty reducer
        // list.
        return ReducerResult(next, effects.singleOrNull() ?: effects.takeIf { it.isNotEmpty() }?.let { all -> FlowEffect(all.map { it.actions }.merge()) })
    }
}
