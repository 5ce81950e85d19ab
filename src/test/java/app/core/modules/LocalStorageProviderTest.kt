/*
 * Resolves a SignatureGenerator through LocalStorageProvider, with AppModule and
 * LocalStorageModule registered. A RunConfiguration and a ProjectTagProvider are bound, both for
 * project fest. The test checks that signing a templated URL yields a value starting with that
 * project and a colon. The in-memory key store is installed before anything resolves, and
 * AppComponent's graph is set before the modules register, so lookups made through AppComponent
 * see this container.
 */
package app.core.modules

import android.app.Application
import app.content3.ProjectTagProvider
import app.di.container.ComponentScope
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import app.signing.SignatureGenerator
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.localstorage.LocalStorageModule
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import locale.LocaleManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageProviderTest {
    // CoreModule's SignatureGenerator binding, over the storage of LocalStorageModule
    @Test
    fun theGeneratorSignsForTheTaggedProject() {
        // Installed before the container exists, so everything the generator's storage resolves
        // later finds it in place.
        keystore.MemoryAndroidKeyStore.install()
        val container = ServiceContainer()
        AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
        container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()), LocalStorageModule())
        container.bind(RunConfiguration::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            RunConfiguration(RunConfiguration.Content(null, "secret", 3, 12, "fest"))
        }
        container.bind(ProjectTagProvider::class, ComponentScope.SINGLETON, Unit) { _, _ ->
            object : ProjectTagProvider {
                override fun getTag() = "fest"
                override fun getTagFlow(): StateFlow<String> = MutableStateFlow("fest")
            }
        }
        // The provider's result is cast to SignatureGenerator, so a provider that builds another
        // type fails at the moment of resolution.
        container.bind(SignatureGenerator::class, ComponentScope.PROVIDER, Unit) { c, d -> LocalStorageProvider().invoke(c, d) as SignatureGenerator }

        val generator = container.get<SignatureGenerator>()
        // The URL carries a {project} placeholder. The signature is expected to begin with fest
        // followed by a colon, which is the tag that the ProjectTagProvider reports.
        assertTrue(generator.sign("https://example.org/{project}/feed", "key").startsWith("fest:"))
    }
}
