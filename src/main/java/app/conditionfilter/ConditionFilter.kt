package app.conditionfilter

import app.conditions.ConditionSetEvaluator
import conditions.ConditionSource
import filters.ConditionFilters

/**
 * The items whose condition sets hold now, in order (see [ConditionFilters.filter]).
 */
fun <T : ConditionSource> List<T>.filterMatching(evaluator: ConditionSetEvaluator): List<T> =
    ConditionFilters.filter(this, evaluator)
