/*
 * Starts the app process by creating the notification channel, initializing the maps library and
 * building the dependency graph from core and feature modules plus the logging plugins. After the
 * graph is set on AppComponent, onCreate resolves a startup task and runs it on the main thread,
 * then blocks until the state collector has loaded. It then runs a maintenance task on an IO
 * coroutine and wires a telephony observer to the resolved geofence manager and device settings.
 */
package com.allevan.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import catalog.CoreModules
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import app.installation.ServiceHelper
import logging.LazyLogger as FeaturePlugin
import app.remotestate.RemoteStateDispatcher as GeofenceManager
import locale.LocaleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.di.container.ServiceContainer as ModuleLoader
import app.services.startup.ServicesStartupCoroutine as MaintenanceTask
import app.di2.AppModule
import app.di2.Assembly as Module
import registry.FactoryDefinition as Parameters
import logging.BaseLogger as CorePlugin
import plugin.DefaultPlugin
import app.logging.LogHandler as Plugin
import app.logging.LogDispatcher as PluginRegistry
import app.device.DeviceInfo as Settings
import com.google.android.gms.maps.MapsInitializer as AppInitializer
import startup.ModuleProvider
import com.allevan.app.StateCollector
import tasks.StartupTask
import remotestate.AppRemoteStateEntry as TelephonyObserver

class KibaApplication : Application(), androidx.work.Configuration.Provider {

    /**
     * IO-dispatcher scope for work that must not hold up onCreate; only the maintenance task is
     * launched on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Created on first access, inside the runBlocking in onCreate.
     */
    private val lazyState: Lazy<StateCollector> = lazy { StateCollector() }

    // WorkManager (the reminders' scheduled notifications) starts on its first use with this
    // configuration
    override fun getWorkManagerConfiguration(): androidx.work.Configuration = androidx.work.Configuration.Builder().build()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Runs after the superclass has handled the change, so every configuration change resets
        // the resolver.
        AppComponent.resolver().reset()
    }

    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()

        AppInitializer.initialize(this)
        // The cast is unchecked, so an element that is not a Module only fails when it is used.
        val featureModules = ServiceHelper.load(ModuleProvider()) as Collection<Module>
        // Core modules come first and feature modules follow.
        val appModules = CoreModules.modules + featureModules
        val corePlugins = listOf<CorePlugin>(DefaultPlugin(), FeaturePlugin(), app.crashlytics.CrashlyticsTree())

        // Register each core plugin with the registry, one at a time under its lock
        val pluginRegistry = PluginRegistry()
        for (plugin in corePlugins) {
            // Each core plugin must also be a Plugin, or this cast throws; three plugins mean
            // three separate lock acquisitions.
            val entries = arrayOf(plugin as Plugin)
            synchronized(pluginRegistry.plugins) {
                pluginRegistry.plugins.addAll(entries)
            }
        }

        val moduleLoader = ModuleLoader()
        // AppModule, which holds this Application, is registered before the core and feature
        // modules.
        moduleLoader.registerAssemblies(AppModule(this))
        moduleLoader.registerAssemblies(*appModules.toTypedArray())
        AppComponent.graph = LocaleManager(
            pluginRegistry,
            moduleLoader,
            this,
        )

        // Loads the assemblies only after the graph is set, and before the resolve calls below.
        moduleLoader.loadAssemblies(emptyList())

        (e0_2.g(
            AppComponent.resolver().resolve(StartupTask::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as StartupTask).run()

        // Blocks the main thread until the state collector has loaded, so the later steps start
        // with loaded state.
        runBlocking {
            val state = lazyState.value
            state.load()
        }

        // Runs without waiting, so onCreate can return while maintenance is still going on.
        scope.launch {
            (e0_2.g(
                AppComponent.resolver().resolve(MaintenanceTask::class, Unit, Parameters(*arrayOf<Any?>()))
            ) as MaintenanceTask).run()
        }

        val geoFenceManager = e0_2.g(
            AppComponent.resolver().resolve(GeofenceManager::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as GeofenceManager

        val settings = e0_2.g(
            AppComponent.resolver().resolve(Settings::class, Unit, Parameters(*arrayOf<Any?>()))
        ) as Settings

        // With as?, a system service that is not a TelephonyManager becomes null instead of
        // throwing.
        TelephonyObserver(
            getSystemService(TELEPHONY_SERVICE) as? TelephonyManager,
            settings,
        ).register(geoFenceManager)
    }

    private fun createNotificationChannel() {
        // The resource string becomes the channel id, and "Default" becomes its user-visible name.
        val name = getString(2131755080)
        val descriptionText = "Default"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(
                name, descriptionText, importance,
            )
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
            .let { it as (NotificationManager) }
            .createNotificationChannel(channel)
    }
}
