/*
 * Saves a DeviceSession through the session store built over a LocalStorageResolver's storage and
 * reads it back with LoadDeviceSession. Both sides use the key the store exposes. Before the
 * resolver and store are built, the container gets AppModule's assemblies and a Json bound under
 * the "localStorage" qualifier, and the global AppComponent.graph is pointed at it.
 */
package app.storage

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.localstorage.LoadDeviceSession
import app.logging.LogDispatcher
import com.allevan.pelvalia.models.DeviceSession
import di.AppComponent
import kotlinx.serialization.json.Json
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {
    @Test
    fun aSessionSavedWithTheInstallationIdentifierIsReadBackFromTheStorage() {
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()))
        // This Json is bound under the localStorage qualifier, not the default one.
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        AppComponent.graph = LocaleManager(LogDispatcher(), container, RuntimeEnvironment.getApplication())
        val resolver = LocalStorageResolver("fest", MemoryStorage())
        val store = Logger.of(resolver.storage).sessionStore()
        // A fresh in-memory storage holds no session, so the store starts empty.
        assertNull(store.session.getValue())

        val identifier = resolver.installation.get().identifier.getValue()
        // The saved session carries the identifier read from the resolver's installation, with 0
        // as its second value.
        store.save(DeviceSession(identifier, 0))

        // The callback returns the loaded list unchanged, so invoke yields exactly what was stored
        // under the session key.
        val stored = LoadDeviceSession(store.session.key, resolver.storage, { _, _, loaded -> loaded }, null).invoke()
        assertEquals(listOf(DeviceSession(identifier, 0)), stored)
        // A resolver for another tag over the same storage sees the same installation identifier,
        // so the identifier is not kept per tag.
        assertEquals(identifier, LocalStorageResolver("other", resolver.storage).installation.get().identifier.getValue())
    }
}
