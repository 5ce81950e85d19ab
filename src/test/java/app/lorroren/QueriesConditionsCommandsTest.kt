/*
 * Runs against OtaContentApp's container and server. One test evaluates a query over the inbox
 * items the app stored, checks a query condition, and checks a malformed query's error position.
 * Another shows the content's pages filtered by conditions until a logged-in member is stored. A
 * third checks that observeSatisfied emits again when the state it reads changes, and the last
 * that a magic link stores its token and opens a screen.
 */
package app.lorroren

import android.app.Application
import app.conditions.ConditionSetEvaluator
import app.conditions.JsonConditionParser
import app.installation.LocalStorageKey
import app.installation.LocalStorageName
import app.installation.LocalStorageResolver
import app.json.element.QueryGrammar
import app.parser.ParseException
import app.parser.TextParsers
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.localstorage.LocalStorageQueryCondition
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import org.junit.Assert.fail
import storage.storageOf
import storage.tokenStorage
import app.cache.EmptyConfiguration
import filters.ConditionFilters
import app.di.get
import app.di2.AppModule
import catalog.CoreModules
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * JSON queries, condition sets and commands in a container loaded as KibaApplication loads it
 * (di2.AppModule, then catalog.CoreModules), with the content the backend stand-in
 * (stubs/backend.py) publishes over the air.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueriesConditionsCommandsTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private val ota = OtaContentApp("queries")
    private val container get() = ota.container
    private val host get() = ota.host
    private val baseUrl get() = ota.baseUrl

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    /**
     * Unlike the pages test, the result may be null and is not forced.
     */
    private fun open(link: String) = ota.open(link)

    private fun until(done: () -> Boolean) = ota.until(done)

    @Test
    fun aQueryOverTheInboxTheAppStoredGivesItsValueAndAMalformedOneFailsAtItsPosition() {
        // the inbox screen stores the backend's notifications offline
        open("app://links/inbox")
        val storage = container.get<LocalStorageResolver>()
        // withName gets the project node's name, read from its key, which this cast needs to be a
        // LocalStorageName.
        val key = LocalStorageKey("@.inbox.offlineItems").withName((storage.projectNode.key as LocalStorageName).name)
        // read gives null until the inbox has stored its items, so the check is false until two
        // are present.
        until { storage.storage.read(key)?.let { Json.parseToJsonElement(it).jsonArray.size } == 2 }
        val stored = Json.parseToJsonElement(storage.storage.read(key)!!)

        // Keeps items whose onTap.routeLink is the about link or that have no message, takes each
        // one's id, and .0 picks the first: n2.
        val query = ".[.onTap.routeLink == \"app://links/about\" || !.message] @ .id | .0"
        assertEquals(JsonPrimitive("n2"), TextParsers.parse(query, QueryGrammar.valueExpression).evaluate(stored))
        val condition = container.get<JsonConditionParser>(LocalStorageQueryCondition.key)
        // Both parts of the && must hold for the condition to be true over the two stored items.
        assertTrue(condition.evaluate(buildJsonObject { put("key", "@.inbox.offlineItems"); put("query", "(.# >= 2) && (.-1.title == \"Welcome\")") }))
        try {
            // The filter's bracket is never closed; the error index 1 is where that [ starts.
            condition.evaluate(buildJsonObject { put("key", "@.inbox.offlineItems"); put("query", ".[.id == \"n2\"") })
            // fail throws AssertionError, which the ParseException catch below does not swallow.
            fail()
        } catch (e: ParseException) {
            assertEquals(1, e.index)
        }
    }

    @Test
    fun theContentsLoginPageIsOnboardedUntilItsQueryFindsALoggedInMember() {
        val evaluator = container.get<ConditionSetEvaluator>()
        val pages = container.get<EmptyConfiguration>().configurationFlow.value!!.pages
        // Before login, exactly one page passes its conditions: calrerel-login.
        assertEquals(listOf("calrerel-login"), ConditionFilters.filter(pages, evaluator).map { it.id })

        // Storing a member id as logged in makes the login page's condition false, so no page
        // passes.
        storageOf(container.get<LocalStorageResolver>().preferences).loggedIn().set("m-1")

        assertEquals(emptyList<Any>(), ConditionFilters.filter(pages, evaluator))
    }

    @Test
    fun aConditionSetOfTheContentsKindIsCheckedAgainWhenTheStateItReadsChanges() = runBlocking {
        val evaluator = container.get<ConditionSetEvaluator>()
        // Mode Any is satisfied when either condition holds; the first value seen is false, so
        // neither holds at the start.
        val set = Json.decodeFromString(ConditionSet.serializer(), """{"mode": "Any", "conditions": [
            {"key": "Core.MetadataQuery", "params": {"query": ".container == \"map\""}},
            {"key": "Core.Platform", "params": {"platform": "ios"}}]}""")
        val seen = mutableListOf<Boolean>()

        // distinctUntilChanged drops repeats and take(2) ends the collection at the first change.
        val job = launch { evaluator.observeSatisfied(set).distinctUntilChanged().take(2).toList(seen) }
        // Waits for the first value so the state changes only after subscribing; otherwise the
        // first value could already be true and take(2) would never finish.
        while (seen.isEmpty()) yield()
        // A container of "map" makes the metadata query's condition true.
        evaluator.currentState().value = buildJsonObject { put("container", "map") }
        // Returns once the second, changed value has been collected.
        job.join()

        assertEquals(listOf(false, true), seen)
        // The one-shot check agrees with the last value observed.
        assertTrue(evaluator.isSatisfied(set))
    }

    @Test
    fun theContentsMagicLinkCommandParsesItsTokenAndOpensItsRoute() {
        val storage = container.get<LocalStorageResolver>()

        open("app://links/calrerel-magic-link?token=abc")
        // The command may open its screen after a delay, so the test waits for a fragment.
        until { host.childFragmentManager.fragments.isNotEmpty() }

        assertEquals("abc", storage.preferences.tokenStorage().magicLinkToken().storageOrNull())
        // Compared by simple class name because the screen's class is not imported here.
        assertEquals("TicketsScanFragment", host.childFragmentManager.fragments.last().javaClass.simpleName)
    }
}
