package app.conditionfilter

import app.conditions.ConditionSetEvaluator
import conditions.ConditionSource

/**
 * The sources whose conditions hold now, in their order; a source without conditions always
 * does.
 */
fun <T : ConditionSource> List<T>.filterMatching(evaluator: ConditionSetEvaluator): List<T> =
    filter { source -> source.conditions?.let(evaluator::isSatisfied) ?: true }
