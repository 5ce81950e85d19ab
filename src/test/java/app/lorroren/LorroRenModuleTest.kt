/*
 * Builds the container the way the app does (AppModule, then CoreModules, then loading) and checks
 * its bindings. Every binding of class Feature resolves, with no two sharing a featureKey, and
 * LocalStorageService is among them. BoundService gives a new instance on each resolution, and
 * ArgsViewModelFactory and ThemeResources resolve. The recipe-tagged bindings include colors and
 * textStyles, and the condition parser under CanRequestAppReviewCondition.KEY is that condition.
 */
package app.lorroren

import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.logging.LogDispatcher
import app.services.BoundService
import app.services.registration.LocalStorageService
import app.content.recipe.ContentRecipe
import app.theme.ThemeResources
import app.ui.binding.ArgsViewModelFactory
import catalog.CoreModules
import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import feature.Feature
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorroRenModuleTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    // LorroRenModule with the app's modules, as KibaApplication loads them: every feature bound
    // resolves, and so do LorroRenModule's own bindings and its includes' services
    @Test
    fun lorroRenModuleLoadsWithTheAppsModulesAndResolvesItsFeatures() {
        val app = RuntimeEnvironment.getApplication()
        val container = ServiceContainer()
        // AppModule is registered before CoreModules, the same order OtaContentApp.start uses.
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        testing.startWorkManager()
        // Assemblies are loaded only after the graph points at this container and WorkManager is
        // started.
        container.loadAssemblies(emptyList())
        // Each call resolves the key's class and tag with a new FactoryDefinition.
        fun resolve(key: BindingKey): Any? = e0_2.g(container.resolve(key.klass, key.tag, FactoryDefinition()))

        // The keys come back untyped, so each is cast to BindingKey to test its class.
        val features = container.filterKeys { (it as BindingKey).klass == Feature::class }.map { resolve(it as BindingKey) as Feature }
        // Equal sizes mean the featureKeys are distinct: five features with four distinct keys
        // would fail.
        assertEquals(features.map { it.featureKey }.toSet().size, features.size)
        assertTrue(features.any { it is LocalStorageService })

        // Two resolutions give different objects, so BoundService is not a singleton.
        assertNotSame(resolve(BindingKey(BoundService::class, Unit)), resolve(BindingKey(BoundService::class, Unit)))
        assertTrue(resolve(BindingKey(ArgsViewModelFactory::class, Unit)) is ArgsViewModelFactory)
        assertTrue(resolve(BindingKey(ThemeResources::class, Unit)) is ThemeResources)
        // the theme's content recipes are among the content's recipes
        val recipes = container.filterKeys { (it as BindingKey).tag == "recipe" }.mapNotNull { resolve(it as BindingKey) as? ContentRecipe }
        // containsAll lets other recipes exist alongside the theme's.
        assertTrue(recipes.map { it.name }.containsAll(listOf("colors", "textStyles")))
        // The parser is bound under the condition's KEY as its tag.
        assertTrue(resolve(BindingKey(JsonConditionParser::class, CanRequestAppReviewCondition.KEY)) is CanRequestAppReviewCondition)
    }
}
