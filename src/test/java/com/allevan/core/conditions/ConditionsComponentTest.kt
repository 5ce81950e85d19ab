/*
 * Exercises ConditionsComponent inside a ServiceContainer with a Robolectric application,
 * AndroidDeviceInfo and the default Json. evaluator and parser resolve the set evaluator, or one
 * condition's parser by key, from the container. conditionSet decodes a set from JSON. The tests
 * cover all-matching and any-mode sets, time ranges with one bound or none, malformed params, and
 * whether observing a metadata query emits again when the evaluator's current state changes.
 */
package com.allevan.core.conditions

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import com.google.android.gms.internal.measurement.e0_2
import conditions.MessageException
import di.AppComponent
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConditionsComponentTest {
    private val container = ServiceContainer()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // A SIM operator name is set so the carrier condition has a value. The first set below
        // spells it in lower case, so that set passes only if the carrier match ignores case.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Acme Mobile")
        container.registerAssemblies(ConditionsComponent())
        container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> app }
        container.bind(DeviceInfo::class, ComponentScope.SINGLETON, Unit) { _, _ -> AndroidDeviceInfo() }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        // AppComponent.graph is pointed at this container after the bindings, for code that
        // resolves through AppComponent.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
    }

    private fun evaluator() =
        e0_2.g(container.resolve(ConditionSetEvaluator::class, Unit, FactoryDefinition())) as ConditionSetEvaluator

    private fun conditionSet(json: String) = Json.decodeFromString(ConditionSet.serializer(), json)

    private fun parser(key: ConditionInfo.Key) =
        e0_2.g(container.resolve(JsonConditionParser::class, key, FactoryDefinition())) as JsonConditionParser

    @Test
    fun aConditionSetFromJsonIsCheckedByTheBoundConditions() {
        val evaluator = evaluator()
        // The metadata query in the first set reads container from this state.
        evaluator.currentState().value = buildJsonObject { put("container", "bottomSheet") }

        // Platform, carrier, a time range around now and the metadata query all hold, so the set
        // is satisfied.
        assertTrue(evaluator.isSatisfied(conditionSet("""{"conditions":[
            {"key":"Core.Platform","params":{"platform":"Android"}},
            {"key":"Core.Carrier","params":{"carrier":"acme mobile"}},
            {"key":"LorroRen.Time","params":{"from":"2000-01-01T00:00:00Z","to":"2100-01-01T00:00:00Z"}},
            {"key":"Core.MetadataQuery","params":{"query":".container == \"bottomSheet\""}}]}""")))
        // In Any mode one match would be enough, but the platform, carrier and container all
        // differ, so the set fails.
        assertFalse(evaluator.isSatisfied(conditionSet("""{"mode":"Any","conditions":[
            {"key":"Core.Platform","params":{"platform":"ios"}},
            {"key":"Core.Carrier","params":{"carrier":"Other"}},
            {"key":"Core.MetadataQuery","params":{"query":".container == \"map\""}}]}""")))
    }

    @Test
    fun timeRangesWithOneBoundAndMissingOrMalformedParams() {
        val time = parser(TimeCondition.KEY)
        // Only a from bound, far in the future: now is before it, so the result is false.
        assertFalse(time.evaluate(Json.parseToJsonElement("""{"from":"2100-01-01T00:00:00Z"}""")))
        // Only a to bound, far ahead and written with a +02:00 offset: now is before it, so the
        // result is true.
        assertTrue(time.evaluate(Json.parseToJsonElement("""{"to":"2100-01-01T00:00:00+02:00"}""")))
        // no bound at all: the condition cannot be checked, so the set takes its default value
        assertTrue(evaluator().isSatisfied(conditionSet("""{"conditions":[{"key":"LorroRen.Time","params":{},"defaultValue":true}]}""")))
        // The params use os instead of platform; runCatching keeps the failure so that its type
        // can be checked.
        val malformed = runCatching { parser(PlatformCondition.KEY).evaluate(Json.parseToJsonElement("""{"os":"android"}""")) }
        assertTrue(malformed.exceptionOrNull() is MessageException)
    }

    @Test
    fun anObservedMetadataQueryIsCheckedAgainWhenTheCurrentStateChanges() = runBlocking {
        val evaluator = evaluator()
        val seen = mutableListOf<Boolean>()
        val set = conditionSet("""{"conditions":[{"key":"Core.MetadataQuery","params":{"query":".container"}}]}""")

        // take(2) ends collection after the first value and the one that follows the state change,
        // which lets the job complete.
        val job = launch { evaluator.observeSatisfied(set).take(2).toList(seen) }
        // Yields until the first value is collected, so the state change below cannot arrive
        // before the initial result.
        while (seen.isEmpty()) yield()
        evaluator.currentState().value = buildJsonObject { put("container", "map") }
        job.join()

        // .container is false while no container is set and true once it is "map".
        assertEquals(listOf(false, true), seen)
    }
}
