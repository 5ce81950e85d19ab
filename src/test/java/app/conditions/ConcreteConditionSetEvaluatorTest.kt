/*
 * Exercises the condition set evaluator with a test factory that maps two condition keys to simple
 * parsers and returns null for any other key. Condition sets are decoded from widget configuration
 * JSON, so the tests also cover how a set's mode, a condition's "not" flag and its defaultValue
 * are read. In the second test the evaluator's current state is a mutable value. Replacing that
 * value makes an observed set evaluate again.
 */
package app.conditions

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConcreteConditionSetEvaluatorTest {
    // "Test.Platform" holds when its platform param is android; "Test.Container" holds when the
    // current state has the container its params name
    private val factory = ConditionFactory { key, document ->
        when (key.value) {
            "Test.Platform" -> parser { params -> params.jsonObject["platform"]?.jsonPrimitive?.content == "android" }
            "Test.Container" -> parser { params -> (document as? JsonObject)?.containsKey(params.jsonPrimitive.content) == true }
            else -> null
        }
    }

    /**
     * evaluate checks once, and observe wraps the same single result in a one-value flow. Any
     * change over time therefore has to come from the evaluator, not from the parser.
     */
    private fun parser(check: (JsonElement) -> Boolean) = object : JsonConditionParser {
        override fun evaluate(metadata: JsonElement) = check(metadata)
        override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(check(metadata))
    }

    /**
     * Returns the widgets of the "home" instance; getValue throws if the JSON has no such
     * instance.
     */
    private fun widgets(json: String) =
        Json.decodeFromString(WidgetCollectionConfiguration.serializer(), json).instances.getValue("home").widgets

    @Test
    fun widgetConditionSetsFromTheConfigurationCombineTheirConditions() {
        val widgets = widgets(
            """{"instances":{"home":{"widgets":[
              {"key":{"name":"image","version":1},"params":{},"conditionSet":{"conditions":[
                {"key":"Test.Platform","params":{"platform":"android"}},
                {"key":"Test.Platform","params":{"platform":"ios"},"not":true}]}},
              {"key":{"name":"text","version":1},"params":{},"conditionSet":{"mode":"Any","conditions":[
                {"key":"Test.Platform","params":{"platform":"ios"}},
                {"key":"Core.Unknown","defaultValue":false}]}}
            ]}}}""",
        )
        val evaluator = ConcreteConditionSetEvaluator(factory)

        // The first widget uses the default mode, which needs every condition: the android check
        // holds, and the failing ios check is negated to true.
        assertTrue(evaluator.isSatisfied(widgets[0].conditions!!))
        // neither holds: ios is not android and an unresolved condition takes its default
        assertFalse(evaluator.isSatisfied(widgets[1].conditions!!))
    }

    @Test
    fun observedSetIsEvaluatedAgainWhenTheCurrentStateChanges() = runBlocking {
        // Here params is a bare string, which the Container parser reads as the key to look for in
        // the state.
        val conditionSet = widgets(
            """{"instances":{"home":{"widgets":[{"key":{"name":"text","version":1},"params":{},
              "conditionSet":{"conditions":[{"key":"Test.Container","params":"bottomSheetContainer"}]}}]}}}""",
        ).single().conditions!!
        val evaluator = ConcreteConditionSetEvaluator(factory)
        val seen = mutableListOf<Boolean>()

        // take(2) ends collection after the first value and the one caused by the state change,
        // which lets join return.
        val job = launch { evaluator.observeSatisfied(conditionSet).take(2).toList(seen) }
        // Waits for the first value, so the state change below cannot happen before observation
        // starts and be missed.
        while (seen.isEmpty()) yield()
        // A state object holding the named key makes the Container condition true.
        evaluator.currentState().value = buildJsonObject { put("bottomSheetContainer", "map") }
        job.join()

        // The first value is false because the starting state lacks the key.
        assertEquals(listOf(false, true), seen)
    }
}
