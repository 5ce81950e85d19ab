/*
 * Checks that ConditionFilters.filter keeps onboarding pages whose condition set holds, keeps
 * pages that have no condition set, and preserves their configured order. A ConditionFactory that
 * knows only the "Test.Flag" key feeds a ConcreteConditionSetEvaluator. The configuration is
 * decoded from JSON into an EmptyConfiguration holder's flow, and its pages are filtered through
 * that evaluator.
 */
package filters

import app.cache.EmptyConfiguration
import app.conditions.ConcreteConditionSetEvaluator
import app.conditions.ConditionFactory
import app.conditions.JsonConditionParser
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class ConditionFiltersTest {
    // "Test.Flag" holds when its params are true
    private val evaluator = ConcreteConditionSetEvaluator(ConditionFactory { key, _ ->
        if (key.value != "Test.Flag") null else object : JsonConditionParser {
            // The params are read as a JSON primitive, so "params":true gives content "true" and
            // holds, while false does not.
            override fun evaluate(metadata: JsonElement) = metadata.jsonPrimitive.content == "true"
            override fun observe(metadata: JsonElement): Flow<Boolean> = flowOf(evaluate(metadata))
        }
    })

    @Test
    fun onboardingShowsTheConfiguredPagesWhoseConditionsHold() {
        val holder = EmptyConfiguration()
        holder.configurationFlow.value = Json.decodeFromString(
            OnboardingConfiguration.serializer(),
            """{"pages":[
              {"id":"welcome","key":{"name":"LorroRen.OnboardingPage.MainActionCard","version":1},"params":{}},
              {"id":"interests","key":{"name":"LorroRen.InterestsPicker","version":1},
               "conditionSet":{"conditions":[{"key":"Test.Flag","params":false}]}},
              {"id":"login","key":{"name":"Ticketing.Calrerel.Login","version":1},
               "conditionSet":{"conditions":[{"key":"Test.Flag","params":true}]}}
            ]}""",
        )

        // The !! relies on the value assigned just above. Welcome has no conditionSet and stays;
        // interests is dropped because its flag is false.
        val shown = ConditionFilters.filter(holder.configurationFlow.value!!.pages, evaluator)

        assertEquals(listOf("welcome", "login"), shown.map { it.id })
    }
}
