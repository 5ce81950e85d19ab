/*
 * Builds the whole module graph the app uses and runs the event content through it from end to
 * end. The app module and the core modules are registered, the global graph and WorkManager are
 * set up, and loading then completes. The event recipe is found among the bindings tagged
 * "recipe", processes example content into a temporary folder and applies it. The test waits for
 * the database source to emit a new value, then reads schedule items, performers and a stage
 * through their own bindings, which all read the applied database.
 */
package app.event.bindings

import android.app.Application
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di.get
import app.logging.LogDispatcher
import app.performers.PerformerService
import event.stage.repository.StageRepository
import app.schedule.data.ScheduleDataSource
import catalog.CoreModules
import database.EventDatabaseSource
import di.AppComponent
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recipe.EventRecipe

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventModuleTest {
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theEventRecipeOfTheModulesBuildsTheDatabaseTheScheduleThePerformersAndTheStagesRead() = runBlocking {
        // the applied database file is static: other tests leave theirs in it
        com.allevan.event.dao.EventDatabase.databaseState.value = null
        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        // The global graph is pointed at this container before WorkManager starts and before
        // loading finishes.
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        testing.startWorkManager()
        // An empty list adds no assembly of its own; the call comes only after the registrations
        // and setup above.
        container.loadAssemblies(emptyList())

        // The content pipeline takes every recipe bound under "recipe"; the event's is among them.
        val recipeKeys = container.filterKeys { (it as BindingKey).tag == "recipe" }.map { (it as BindingKey).klass }
        assertTrue(EventRecipe::class in recipeKeys)
        // Looked up as EventRecipe under the tag found above, but used through its ContentRecipe
        // interface.
        val recipe: ContentRecipe = container.get<EventRecipe>("recipe")
        assertEquals("event", recipe.name)

        val source = container.get<EventDatabaseSource>()
        // Keeps the database's current emission so the wait below can tell, by identity, the first
        // one that follows apply.
        val before = withTimeout(10_000) { source.changes().first() }
        val processed = Files.createTempDirectory("event").toFile()
        recipe.process(File("stubs/example-data/content/demo-2026/event"), processed)
        recipe.apply(processed)

        val items = withTimeout(10_000) {
            // The schedule is read only after that new emission, taking its first non-empty list;
            // each wait is capped at ten seconds.
            source.changes().first { it !== before }
            container.get<ScheduleDataSource>().loadItems(null).first { it.isNotEmpty() }
        }
        assertEquals(listOf(10L, 11L), items.map { it.item.id })
        // The performers module's service reads the same database.
        val performers = withTimeout(10_000) { container.get<PerformerService>().getAllPerformers().first { it.isNotEmpty() } }
        assertEquals(listOf("The Lanterns", "Mira Okafor"), performers.map { it.name })
        // The stage may first come as null, so the first non-null value is the one checked.
        val stage = withTimeout(10_000) { container.get<StageRepository>().getStage(2).first { it != null } }
        assertEquals("Barn", stage?.name)
    }
}
