package links

import android.app.Application
import android.content.Context
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import app.translation.TextTranslator
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import navigation.DeepLinkResolver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recipe.RecipeLinks
import registry.FactoryDefinition
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinksModuleTest {
    /**
     * The rule creates a fresh folder for each test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aDeepLinkResolvesToTheRouteOfTheAppliedContentsLinks() {
        val container = ServiceContainer()
        container.registerAssemblies(LinksModule())
        container.bind(Context::class, ComponentScope.PROVIDER, Unit) { _, _ -> RuntimeEnvironment.getApplication() }
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json }
        container.bind(TextTranslator::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : TextTranslator {
                override fun translate(str: String): String? = null
                override fun translateOrKey(str: String): String = str
            }
        }
        // The graph wraps the same container, so code that resolves through AppComponent sees the
        // bindings made above.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        val content = folder.newFolder("links")
        File(content, "config.json").writeText(
            """{"routeLinks": {"inbox": {"mode": "present", "feature": {"key": {"name": "LorroRen.Inbox", "version": 1}}}}, "featureLinks": {}}""",
        )
        // The recipe is resolved under the "recipe" qualifier. runBlocking waits for the suspend
        // apply to read the folder before the resolver is used.
        val recipe = e0_2.g(container.resolve(RecipeLinks::class, "recipe", FactoryDefinition())) as RecipeLinks
        runBlocking { recipe.apply(content) }

        val resolver = e0_2.g(container.resolve(DeepLinkResolver::class, Unit, FactoryDefinition())) as DeepLinkResolver
        // The cast to Route.Present matches "mode": "present" in the config. Any other route type
        // would throw ClassCastException here.
        val route = resolver.resolveRoute("app://links/inbox", null) as Route.Present

        assertEquals(FeatureKey("LorroRen.Inbox", 1), route.feature.key)
    }
}
