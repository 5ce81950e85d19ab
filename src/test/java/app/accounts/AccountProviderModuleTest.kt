/*
 * Registers the app module and AccountProviderModule in a fresh container, binds an in-memory
 * local storage and Json under the "localStorage" tag, and then resolves account providers by key.
 * One test shows the provider's account info following the state stored in the project. The other
 * shows that a key no module binds resolves to null.
 */
package app.accounts

import android.app.Application
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import app.logging.LogDispatcher
import app.utils.pelvaliaStorage
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.lorroren.accountprovider.AccountProviderResolver
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import locale.LocaleManager
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Pelvalia account provider AccountProviderModule binds, looked up by key as the account
 * profile widget does: its account info is the attendee's stored answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountProviderModuleTest {
    /**
     * Shared with the container through the binding below, so the test can write the state the
     * provider reads.
     */
    private val storage = LocalStorageResolver("fest", MemoryStorage())
    private lateinit var resolver: AccountProviderResolver

    @Before
    fun register() {
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(app.di2.AppModule(RuntimeEnvironment.getApplication()), AccountProviderModule())
        // Binds this test's in-memory storage as the singleton, untagged LocalStorageResolver.
        container.bind(LocalStorageResolver::class, ComponentScope.SINGLETON, Unit) { _, _ -> storage }
        container.bind(Json::class, ComponentScope.SINGLETON, "localStorage") { _, _ -> Json }
        resolver = AccountProviderResolver(container, container.get<Logger>())
    }

    @Test
    fun theAccountInfoIsTheStoredAnswers() = runBlocking {
        val provider = resolver.resolve(AccountProvider.Key(), null)!!
        // Empty before any state is stored.
        assertEquals(emptyMap<String, String>(), provider.getAccountInfo().first().info)

        // Only the stored state is written; the same provider's next first() is expected to return
        // the new answers without resolving it again.
        storage.project.pelvaliaStorage.state.set(DispatchedPelvaliaState(mapOf("firstName" to "Ada", "company" to "Loom"), null, emptyList()))
        assertEquals(mapOf("firstName" to "Ada", "company" to "Loom"), provider.getAccountInfo().first().info)
    }

    @Test
    fun anUnboundKeyResolvesNoProvider() {
        // A key built from a name and 1 that no module registered here binds; resolve returns null
        // instead of throwing.
        assertNull(resolver.resolve(AccountProvider.Key("Ticketing.Provider", 1), null))
    }
}
