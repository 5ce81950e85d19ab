package results

import app.conditions.ConditionSetEvaluator
import conditions.ConditionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import store.FlowEffect
import store.ReducerResult

/** The reducers' ways to build their results. */
object ReducerResults {
    /** The next state, with nothing to run after it. */
    @JvmStatic
    fun <S> just(state: S): ReducerResult<S> = ReducerResult(state)

    // the name some reducers use for just
    @JvmStatic
    fun <S> of(state: S): ReducerResult<S> = just(state)

    /** The next state, then the given actions dispatched in order. */
    @JvmStatic
    fun <S, A> withActions(state: S, actions: Array<A>): ReducerResult<S> =
        ReducerResult(state, FlowEffect(flowOf(*actions)))

    /** Whether the source's conditions hold, as it changes; a source without conditions always holds. */
    @JvmStatic
    fun conditionFlow(source: ConditionSource, evaluator: ConditionSetEvaluator): Flow<Boolean> =
        source.conditions?.let { evaluator.observeSatisfied(it) } ?: flowOf(true)
}
