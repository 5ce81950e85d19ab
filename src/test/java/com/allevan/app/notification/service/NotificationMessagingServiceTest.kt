/*
 * Runs the real KibaApplication and MainActivity against a python backend process started for each
 * test, on a free port with a fresh copy of the example data. startWithNewToken launches the
 * activity and waits out the startup content work. It then sets the core configuration with the
 * backend's base URL and starts NotificationMessagingService with a new-token intent. registration
 * polls the backend's records file until an entry matches. One test checks the registered token
 * and platform; the other checks that revoking notifications before a resume records an opt-out.
 */
package com.allevan.app.notification.service

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import app.core.config.CoreConfigurationHolder
import app.di.get
import com.allevan.app.KibaApplication
import com.allevan.app.MainActivity
import com.allevan.core.recipe.CoreConfiguration
import com.google.firebase.messaging.FirebaseMessagingService
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket
import screen.ScreenState

/**
 * The running app (KibaApplication, then MainActivity) registers a new push token with the
 * backend stand-in (stubs/backend.py) that its core configuration names, and registers again when
 * its notifications are turned off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationMessagingServiceTest {
    companion object {
        // the encrypted local storage's keystore, installed before the app is created
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String

    @Before
    fun startBackend() {
        // A new directory for each test keeps records from earlier runs out of the checks;
        // nanoTime keeps the names apart.
        data = File(System.getProperty("java.io.tmpdir"), "push-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Binding port 0 makes the OS pick a free port, and use closes the socket at once so the
        // backend can take the port.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Blocks until the backend writes its first line of output, with stderr merged by
        // redirectErrorStream, so no request is made before it has started.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"
    }

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun stopBackend() {
        // activity is null when a test failed before startWithNewToken built it; the ?. calls then
        // skip the teardown.
        activity?.pause()?.stop()?.destroy()
        server.destroy()
        data.deleteRecursively()
    }

    /** Starts the app on the backend's configuration and has the messaging service get a new token. */
    private fun startWithNewToken(token: String): ActivityController<MainActivity> {
        // Requires the manifest's KibaApplication, unlike tests that set a plain Application
        // through Config.
        assertEquals(KibaApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        // the session state is static: other tests leave their roots in it
        app.di.bindings.SessionHolder.sessionState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }
        ShadowLooper.idleMainLooper()
        // the session's first resume applies the bundled content again, whose configuration names
        // localhost:8080: it is waited for, so that it does not replace the backend's configuration
        runBlocking {
            // Launching an empty job and joining it waits until the single-thread scope has run
            // the work queued ahead of it.
            AppComponent.koin().get<CoroutineScope>("singleThreadScope").launch {}.join()
            AppComponent.koin().get<ScreenState>().pause()
        }
        // the core configuration as the backend serves it
        val configuration = Json { ignoreUnknownKeys = true }.decodeFromString(CoreConfiguration.serializer(),
            File("stubs/example-data/content/demo-2026/core/config.json").readText().replace("\${BASE_URL}", baseUrl))
        // The holder's state is exposed as a read-only flow; the cast reaches the MutableStateFlow
        // behind it so the configuration can be set directly.
        @Suppress("UNCHECKED_CAST")
        (AppComponent.koin().get<CoreConfigurationHolder>().state as MutableStateFlow<CoreConfiguration?>).value = configuration

        // The service gets ACTION_NEW_TOKEN with the token in the "token" extra, as
        // FirebaseMessagingService receives a token refresh.
        Robolectric.buildService(NotificationMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)).create().startCommand(0, 1)
        return activity
    }

    /** The backend's record of this installation's registration, once it satisfies [done]. */
    private fun registration(done: (JsonObject) -> Boolean): JsonObject {
        val records = File(data, "records/registrations.json")
        // The records are the values of the file's top-level object. read gives the first one that
        // satisfies done, or null while the file is missing or nothing matches.
        fun read() = if (records.exists()) Json.parseToJsonElement(records.readText()).jsonObject.values.map { it.jsonObject }.firstOrNull(done) else null
        // Polls for up to 20 seconds, idling the main looper and sleeping 50 ms each round. On
        // timeout read() is null and !! throws, failing the test.
        val end = System.currentTimeMillis() + 20_000
        while (read() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return read()!!
    }

    @Test
    fun aNewTokenOfTheRunningAppIsRegisteredWithTheBackendOfItsConfiguration() {
        startWithNewToken("token-7")

        val registration = registration { it["registration_token"] == JsonPrimitive("token-7") }
        assertEquals(JsonPrimitive("token-7"), registration["registration_token"])
        assertEquals(JsonPrimitive("android"), registration["platform"])
    }

    @Test
    fun notificationsTurnedOffInTheSettingsAreRegisteredAgainWhenTheAppResumes() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted so the first registration is recorded as an opt-in, which
        // the next wait requires.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        val activity = startWithNewToken("token-8")
        registration { it["registration_token"] == JsonPrimitive("token-8") && it["is_optin"] == JsonPrimitive(true) }

        // the user turns the app's notifications off in the system's settings and comes back
        activity.pause()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.resume()

        // Waits specifically for an entry with is_optin false, so the earlier opt-in record cannot
        // satisfy this check.
        assertEquals(JsonPrimitive(false), registration { it["is_optin"] == JsonPrimitive(false) }["is_optin"])
    }
}
