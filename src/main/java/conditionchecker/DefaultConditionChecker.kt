package conditionchecker

import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.ConditionSetEvaluator
import parser.PredicateParser

/**
 * The condition checker ConditionsComponent binds: checks condition sets with the condition
 * parsers the resolver finds by key.
 */
class DefaultConditionChecker(
    val predicateParser: PredicateParser,
    resolver: ConditionFactory,
) : ConditionSetEvaluator by ConcreteConditionSetEvaluator(resolver)
