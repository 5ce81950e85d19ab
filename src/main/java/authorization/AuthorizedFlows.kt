package authorization

import app.conditions.ConditionSetEvaluator
import conditions.ConditionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Whether a condition source may be shown, as its conditions change.
 */
object AuthorizedFlows {
    // A source without conditions is always shown
    @JvmStatic
    fun observeAuthorized(source: ConditionSource, evaluator: ConditionSetEvaluator): Flow<Boolean> =
        source.conditions?.let(evaluator::observeSatisfied) ?: flowOf(true)
}
