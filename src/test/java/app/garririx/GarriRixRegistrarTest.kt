/*
 * Binds the layout-data store the registrar provides, together with what the test supplies. That
 * is Json under two tags, an unconfined coroutine scope and a fixed project tag, plus the context,
 * a run configuration and a clock when a context is given. One test puts a value under a key and
 * loads it back through fresh lookups. It then checks that the storage container holds the value
 * under a project-prefixed key and that an unknown key gives null. The other test binds no context
 * and checks that the container falls back to memory storage.
 */
package app.garririx

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorage
import app.installation.LocalStorageKey
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.lorroren.sample.SampleData
import di.AppComponent
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import layout.LayoutDataStore
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The layout data store GarriRixRegistrar binds keeps a screen's layout data in the project's
 * node of the layout-data storage container (the settings data store), so a later store gives it
 * back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarriRixRegistrarTest {
    private val container = ServiceContainer()

    private fun bind(context: Context?) {
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(GarriRixRegistrar())
        container.bind(Json::class, ComponentScope.SINGLETON, Unit) { _, _ -> Json.Default }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json.Default }
        // Unconfined starts work launched on this scope in the calling thread and runs it there up
        // to its first suspension.
        container.bind(CoroutineScope::class, ComponentScope.SINGLETON, "singleThreadScope") { _, _ -> CoroutineScope(Dispatchers.Unconfined) }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = "summer"
                override fun getTagFlow() = MutableStateFlow("summer")
            }
        }
        // Without a context none of these three bindings exist, which is the case the second test
        // checks.
        if (context != null) {
            container.bind(Context::class, ComponentScope.SINGLETON, Unit) { _, _ -> context }
            container.bind(RunConfiguration::class, ComponentScope.SINGLETON, Unit) { _, _ ->
                RunConfiguration(RunConfiguration.Content(secret = "s", schema = 1, version = 1, project = "summer"))
            }
            container.bind(Clock::class, ComponentScope.SINGLETON, Unit) { _, _ -> Clock.systemUTC() }
        }
    }

    @Test
    fun layoutDataPutUnderAKeyIsLoadedBackFromTheProjectsStorage() {
        bind(RuntimeEnvironment.getApplication())
        val data = SampleData("Hi", "logo")

        container.get<LayoutDataStore>().put(-42, data)
        // The decoder gets the stored text and turns it back into SampleData.
        val loaded = container.get<LayoutDataStore>().load(-42) { Json.Default.decodeFromString(SampleData.serializer(), it) }

        assertEquals(data, loaded)
        val storage = container.get<LocalStorage>("LayoutDataLocalStorageContainer")
        // The key joins the tag "summer", "layoutData" and the number: -42 gives
        // "summer.layoutData-42".
        assertTrue(storage.hasItem(LocalStorageKey("summer.layoutData-42")))
        // The decoder throws if it is called, so the null result proves nothing was read for 7.
        assertNull(container.get<LayoutDataStore>().load(7) { error("nothing is stored under 7") })
    }

    @Test
    fun withoutAContextTheContainerKeepsItemsInMemory() {
        bind(null)
        // Only the missing context differs from the first test, and the container comes back as a
        // MemoryStorage.
        assertTrue(container.get<LocalStorage>("LayoutDataLocalStorageContainer") is MemoryStorage)
    }
}
