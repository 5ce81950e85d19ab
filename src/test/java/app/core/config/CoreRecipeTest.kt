/*
 * Drives the CoreRecipe that RecipeProvider builds over the example core folder. apply reads a
 * folder into the shared CoreConfigurationHolder. process writes a processed copy into another
 * folder, and clear empties the holder. The holder is bound as a singleton next to AppModule's
 * bindings so the test can read what the recipe stores. AppComponent's graph is set inside the
 * container's initializer, so anything resolving through AppComponent reaches this container.
 */
package app.core.config

import android.app.Application
import app.core.modules.RecipeProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.logging.LogDispatcher
import com.allevan.core.recipe.CoreConfiguration
import di.AppComponent
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.FactoryDefinition
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRecipeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test's own holder instance, whose value is checked directly after each recipe call.
     */
    private val holder = CoreConfigurationHolder()
    private val container = ServiceContainer().apply {
        registerAssemblies(AppModule(app))
        bind(CoreConfigurationHolder::class, ComponentScope.SINGLETON, Unit) { _, _ -> holder }
        AppComponent.graph = LocaleManager(LogDispatcher(), this, app)
    }

    @Test
    fun theCoreFolderOfAContentSetsTheConfigurationWhichIsWrittenBackAndCleared() = runBlocking {
        // the "recipe" binding's provider
        val recipe = RecipeProvider().invoke(container, FactoryDefinition()) as CoreRecipe
        val core = File("stubs/example-data/content/demo-2026/core")
        // process writes into a folder named core inside a fresh temporary directory; that folder
        // does not exist beforehand.
        val processed = File(Files.createTempDirectory("core").toFile(), "core")

        recipe.apply(core)
        recipe.process(core, processed)

        // The retention comes out as 604800 seconds, which is seven days of 86400 seconds each.
        assertEquals("Europe/Paris", (holder.configuration.value as CoreConfiguration).timeZone)
        assertEquals(604800L, (holder.configuration.value as CoreConfiguration).contentConfig.retentionSeconds)
        // The holder is emptied before the second apply, so a value seen afterwards can only come
        // from the processed copy.
        holder.configuration.value = null
        recipe.apply(processed)
        assertEquals("Europe/Paris", (holder.configuration.value as CoreConfiguration).timeZone)
        // clear is expected to set the holder back to null.
        recipe.clear()
        assertNull(holder.configuration.value)
    }
}
