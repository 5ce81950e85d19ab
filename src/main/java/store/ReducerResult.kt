package store

/** What a reducer returns: the next state and, if any, the effect that runs after it. */
class ReducerResult<S>(@JvmField val state: S, @JvmField val effect: FlowEffect? = null)

/** An effect whose flow emits the actions to dispatch to the store, as they come. */
open class FlowEffect(@JvmField val actions: kotlinx.coroutines.flow.Flow<*>)
