/*
 * Answers whether a condition set holds, either once or as a flow, by asking the factory for a
 * parser per condition key over the shared state document. Each condition's value is flipped when
 * its not flag is set, and the set's mode combines the results: All needs every one and Any needs
 * at least one. The one-shot path reads the state's current value. The observing path builds each
 * parser again whenever a new document is written into currentState(), so every observed set is
 * evaluated again.
 */
package app.conditions

import com.allevan.core.conditions.ConditionSet
import conditions2.CombineLogicFlow
import conditions2.Logic
import conditions2.NotFlow
import di.AppComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import logging.error as logError

/**
 * Evaluates condition sets with the condition parsers the factory resolves by key. The current
 * state is the document the conditions read (a screen publishes its containers there); each
 * condition is resolved again whenever it changes.
 */
class ConcreteConditionSetEvaluator(private val factory: ConditionFactory) : ConditionSetEvaluator {

    /**
     * Starts as JsonNull, so conditions evaluated before any document is written read JsonNull.
     */
    private val state = MutableStateFlow<JsonElement>(JsonNull)

    override fun currentState(): MutableStateFlow<JsonElement> = state

    override fun isSatisfied(conditionSet: ConditionSet): Boolean {
        val results = conditionSet.conditions.map { condition ->
            val value = try {
                // A key with no parser falls back to the condition's default value, as does a
                // parser that throws in the catch below.
                factory.create(condition.info.key, state.value)?.evaluate(condition.params) ?: condition.defaultValue
            } catch (e: Exception) {
                AppComponent.instance().logger().logError("Condition checking failed for ${condition.info}", e)
                condition.defaultValue
            }
            // This acts as value XOR not: a value of false with not set to true gives true.
            value != condition.not
        }
        // With no conditions, All gives true and Any gives false, and observeSatisfied returns
        // that same answer for an empty set.
        return when (conditionSet.mode) {
            Logic.Mode.All -> results.all { it }
            Logic.Mode.Any -> results.any { it }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeSatisfied(conditionSet: ConditionSet): Flow<Boolean> {
        // CombineLogicFlow never emits for no flows, so an empty set answers at once
        if (conditionSet.conditions.isEmpty()) return flowOf(isSatisfied(conditionSet))
        // flatMapLatest cancels the previous parser's flow when the document changes, so only the
        // newest document's parser is observed.
        val flows = conditionSet.conditions.map { condition ->
            val checked = state
                .flatMapLatest { document ->
                    factory.create(condition.info.key, document)?.observe(condition.params)
                        ?: flowOf(condition.defaultValue)
                }
                .catch { ConditionFlowFailureHandler(condition.info).handle(this, it) }
            // When not is set, the negation is applied to each emitted value by NotFlow wrapping
            // the collector.
            if (condition.not) flow { checked.collect(NotFlow(this)) } else checked
        }
        return CombineLogicFlow(flows.toTypedArray(), conditionSet)
    }
}
