package navigation

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.translation.TextTranslator
import com.allevan.lorroren.links.LinksConfiguration
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import links.DefaultLinksState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRepositoryTest {
    /**
     * Keys in the config JSON that the models do not declare are skipped instead of failing
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Builds a fresh state and repository for each call, so no test sees another's configuration.
     */
    private fun repository(): DeepLinkRepository {
        val state = DefaultLinksState()
        state.configuration.value = json.decodeFromString(
            LinksConfiguration.serializer(),
            """{"routeLinks": {
                "inbox": {"mode": "present", "feature": {"key": {"name": "LorroRen.Inbox", "version": 1}}},
                "performer": {"mode": "push", "feature": {"key": {"name": "Event.Performer", "version": 1}, "params": {"tab": 2}}},
                "location": {"mode": "push", "feature": {"key": {"name": "Maps.LocationDetail", "version": 1}, "params": {"analytics": {"screenName": "location"}}}}
            }, "featureLinks": {}}""",
        )
        val translator = object : TextTranslator {
            override fun translate(str: String): String? = null
            override fun translateOrKey(str: String): String = str
        }
        return DeepLinkRepository(state, translator, json, RuntimeEnvironment.getApplication())
    }

    @Test
    fun aDeepLinkResolvesToTheRouteItNames() {
        val route = repository().resolveRoute("app://links/inbox", null) as Route.Present

        assertEquals("LorroRen.Inbox", route.feature.key.name)
    }

    @Test
    fun paramsAreAddedToTheFeatureParamsAsJson() {
        // Map values are JSON text, so "\"42\"" becomes the string primitive "42", added alongside
        // the configured tab of 2.
        val route = repository().resolveRoute("app://links/performer", mapOf("performerId" to "\"42\"")) as Route.Push

        val params = route.feature.params!!.jsonObject
        assertEquals(JsonPrimitive("42"), params["performerId"])
        assertEquals(JsonPrimitive(2), params["tab"])
    }

    @Test
    fun aLinksQueryParametersAreAddedToTheFeatureItOpens() {
        // as a location search entry's link opens the location's detail
        val route = repository().resolveRoute("app://links/location?locationId=cafe", null) as Route.Push

        // The query value arrives as the string "cafe", while the configured nested analytics
        // object stays in place.
        assertEquals(JsonPrimitive("cafe"), route.feature.params!!.jsonObject["locationId"])
        assertEquals(JsonPrimitive("location"), route.feature.params!!.jsonObject["analytics"]!!.jsonObject["screenName"])
    }

    @Test
    fun aMagicLinkRunsTheContentsCommandWithTheLinksToken() {
        val state = DefaultLinksState()
        // The path is relative to the working directory, so this test has to run where
        // stubs/example-data is reachable.
        state.configuration.value = json.decodeFromString(
            LinksConfiguration.serializer(),
            java.io.File("stubs/example-data/content/demo-2026/links/config.json").readText(),
        )
        val translator = object : TextTranslator {
            override fun translate(str: String): String? = null
            override fun translateOrKey(str: String): String = str
        }
        val links = DeepLinkRepository(state, translator, json, RuntimeEnvironment.getApplication())

        // The cast requires the magic link to resolve to an Execute route carrying a command
        // rather than a feature.
        val route = links.resolveRoute("app://links/calrerel-magic-link?token=abc", null) as Route.Execute

        assertEquals("Ticketing.Calrerel.MagicLink", route.command.key.name)
        // The command's params combine the link's token query value with the routeLink configured
        // in the example content.
        val params = route.command.params!!.jsonObject
        assertEquals(JsonPrimitive("abc"), params["token"])
        assertEquals(JsonPrimitive("app://links/tickets"), params["routeLink"])
    }
}
