package com.allevan.app.notification.service

import android.content.Intent
import app.core.config.CoreConfigurationHolder
import app.di.get
import com.allevan.app.KibaApplication
import com.allevan.app.MainActivity
import com.allevan.core.recipe.CoreConfiguration
import com.google.firebase.messaging.FirebaseMessagingService
import di.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket

/**
 * The running app (KibaApplication, then MainActivity) registers a new push token with the
 * backend stand-in (stubs/backend.py) that its core configuration names.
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
        data = File(System.getProperty("java.io.tmpdir"), "push-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/"
    }

    @After
    fun stopBackend() {
        server.destroy()
        data.deleteRecursively()
    }

    @Test
    fun aNewTokenOfTheRunningAppIsRegisteredWithTheBackendOfItsConfiguration() {
        assertEquals(KibaApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // the core configuration as the backend serves it
        val configuration = Json { ignoreUnknownKeys = true }.decodeFromString(CoreConfiguration.serializer(),
            File("stubs/example-data/content/demo-2026/core/config.json").readText().replace("\${BASE_URL}", baseUrl))
        @Suppress("UNCHECKED_CAST")
        (AppComponent.koin().get<CoreConfigurationHolder>().state as MutableStateFlow<CoreConfiguration?>).value = configuration

        Robolectric.buildService(NotificationMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-7")).create().startCommand(0, 1)

        val records = File(data, "records/registrations.json")
        val end = System.currentTimeMillis() + 20_000
        while (!(records.exists() && records.readText().contains("token-7")) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val registration = Json.parseToJsonElement(records.readText()).jsonObject.values.single().jsonObject
        assertEquals(JsonPrimitive("token-7"), registration["registration_token"])
        assertEquals(JsonPrimitive("android"), registration["platform"])
    }
}
