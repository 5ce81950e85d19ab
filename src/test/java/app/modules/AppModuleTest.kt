/*
 * Loads the app's top module together with the modules CoreModules lists into a fresh container.
 * It then checks that several feature keys resolve to their own classes and that a device session
 * was started. The order matters: both sets of assemblies are registered, AppComponent.graph is
 * pointed at the container and WorkManager is started, all before loadAssemblies runs.
 */
package app.modules

import android.app.Application
import app.di.container.ServiceContainer
import app.di.get
import app.feature.RegistrationFeature
import app.installation.LocalStorageResolver
import app.logging.LogDispatcher
import com.allevan.pelvalia.models.DeviceSession
import extensions.stores
import catalog.CoreModules
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionInitializer
import com.allevan.pelvalia.badges.initializer.BadgesInitializer
import com.allevan.pelvalia.elvetix.ElvetixFeature
import com.allevan.pelvalia.microsite.MicrositeFeature
import com.allevan.pelvalia.survey.SurveyFeature
import di.AppComponent
import feature.Feature
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Pelvalia's top module loaded as the app loads its modules: after di2.AppModule and with the
 * modules catalog.CoreModules lists, in a fresh container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {
    /**
     * The keystore is installed once for the class, before any test builds the storage.
     */
    companion object {
        // the encrypted local storage's keystore, installed before the storage is built
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theModuleLoadsWithTheCoreModulesAndResolvesPelvaliasFeatures() {
        val application = RuntimeEnvironment.getApplication()
        val container = ServiceContainer()
        container.registerAssemblies(app.di2.AppModule(application))
        // CoreModules' list is spread into the varargs of registerAssemblies.
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, application)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())

        // Each key is resolved as a Feature and compared by runtime class, so a key bound to a
        // different feature fails the test.
        val features = listOf(
            MicrositeFeature.FEATURE_KEY, ElvetixFeature.FEATURE_KEY, BadgesInitializer.FEATURE_KEY,
            SurveyFeature.KEY, AccountDeletionInitializer.KEY, RegistrationFeature.KEY,
        ).map { container.get<Feature>(it).javaClass }
        assertEquals(
            listOf(MicrositeFeature::class.java, ElvetixFeature::class.java, BadgesInitializer::class.java,
                SurveyFeature::class.java, AccountDeletionInitializer::class.java, RegistrationFeature::class.java),
            features,
        )
        // started with a new session of this installation
        val storage = container.get<LocalStorageResolver>()
        // The session store holds a DeviceSession built from the installation's identifier and 0.
        assertEquals(DeviceSession(storage.installation.get().identifier.value, 0), stores(storage.storage).sessionStore().session.value)
    }
}
