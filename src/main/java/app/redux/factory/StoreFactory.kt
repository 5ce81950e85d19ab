/*
 * Builds a Store from its initial state, reducer, effect scope and middleware; @JvmStatic lets
 * Java call createStore without going through INSTANCE.
 */
package app.redux.factory

import kotlinx.coroutines.CoroutineScope
import store.Reducer
import store.Store

/** Makes the stores of the screens' states. */
object StoreFactory {
    @JvmStatic
    fun <S> createStore(initialState: S, reducer: Reducer<S, Any>, effects: CoroutineScope, middleware: List<(Any) -> Unit>) =
        Store(initialState, reducer, effects, middleware)
}
