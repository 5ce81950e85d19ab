/*
 * Builds the full app container from AppModule and every module in CoreModules. It then resolves
 * the notification permission condition by its key and checks it before and after Robolectric
 * grants POST_NOTIFICATIONS to the application. Setup runs in this order: register the modules,
 * set the graph, start the work manager, then loadAssemblies with an empty list. All of it comes
 * before the first resolve.
 */
package com.allevan.core.permissions.notification.conditions

import android.Manifest
import android.app.Application
import app.conditions.JsonConditionParser
import app.di.container.ServiceContainer
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import locale.LocaleManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.FactoryDefinition

/**
 * The notification permission condition as the app's modules bind it, on this API 35 device: it
 * holds once the system grants the runtime notification permission.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionConditionTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theConditionHoldsOnceTheSystemGrantsTheNotificationPermission() {
        val app = RuntimeEnvironment.getApplication()
        val container = ServiceContainer()
        container.registerAssemblies(AppModule(app))
        container.registerAssemblies(*CoreModules.modules.toTypedArray())
        AppComponent.graph = LocaleManager(LogDispatcher(), container, app)
        testing.startWorkManager()
        container.loadAssemblies(emptyList())
        // Resolves from the container on every call rather than keeping the first result, and
        // casts it to JsonConditionParser.
        fun condition() = e0_2.g(container.resolve(JsonConditionParser::class, NotificationPermissionCondition.key, FactoryDefinition())) as JsonConditionParser

        assertFalse(condition().evaluate(null))
        // The grant goes through the shadow of the same application that AppModule and the
        // LocaleManager were built with.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(condition().evaluate(null))
    }
}
