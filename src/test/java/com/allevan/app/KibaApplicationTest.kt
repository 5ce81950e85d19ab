package com.allevan.app

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.onboarding.CalrerelLoginLayout
import com.google.android.gms.internal.measurement.e0_2
import app.device.DeviceInfo
import app.translation.TextTranslator
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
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
    fun theAppStartsItsGraphAndBundledContentAndShowsTheOnboardingsLoginPage() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(KibaApplication::class.java, app.javaClass)
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(1, channels.size)
        assertNotNull(e0_2.g(AppComponent.resolver().resolve(DeviceInfo::class, Unit, FactoryDefinition())) as DeviceInfo)
        // the bundled content was loaded at start: its localization answers
        val translator = e0_2.g(AppComponent.resolver().resolve(TextTranslator::class, Unit, FactoryDefinition())) as TextTranslator
        assertEquals("Log out?", translator.translate("ticketing.tickets_scan.logout.alert.title"))

        // the launcher activity starts over that graph and shows the content's onboarding first
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        fun shown(fragments: FragmentManager): List<Fragment> =
            fragments.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        val pages = shown(activity.supportFragmentManager).filterIsInstance<CalrerelLoginLayout>()
        assertEquals(listOf("calrerel-login"), pages.map { it.tag })
    }
}
