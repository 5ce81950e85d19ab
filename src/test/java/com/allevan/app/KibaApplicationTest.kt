package com.allevan.app

import android.app.NotificationManager
import android.content.Context
import com.google.android.gms.internal.measurement.e0_2
import app.device.DeviceInfo
import app.translation.TextTranslator
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.FactoryDefinition

@RunWith(RobolectricTestRunner::class)
class KibaApplicationTest {
    companion object {
        // the encrypted local storage's keystore, installed before the app is created
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theAppStartsItsGraphNotificationChannelAndBundledContent() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(KibaApplication::class.java, app.javaClass)
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(1, channels.size)
        assertNotNull(e0_2.g(AppComponent.resolver().resolve(DeviceInfo::class, Unit, FactoryDefinition())) as DeviceInfo)
        // the bundled content was loaded at start: its localization answers
        val translator = e0_2.g(AppComponent.resolver().resolve(TextTranslator::class, Unit, FactoryDefinition())) as TextTranslator
        assertEquals("Log out?", translator.translate("ticketing.tickets_scan.logout.alert.title"))
    }
}
