/*
 * Starts the application class itself under Robolectric, with no Config override. It checks that
 * the tab bar background read through the static Colors lookup and through the graph's
 * ThemeResources is the same bundled value.
 */
package app.theme2

import app.di.get
import app.theme.ThemeResources
import com.allevan.app.KibaApplication
import com.allevan.lorroren.color.Colors
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeAtStartTest {
    companion object {
        // the encrypted local storage's keystore, installed before the app is created
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    // the app's start applies the bundled content's colours: the screens read that theme
    @Test
    fun theBundledContentsThemeIsTheOneScreensReadAtStart() {
        // Without a Config override, Robolectric starts the manifest's application class, and this
        // guards that it is the one running.
        assertEquals(KibaApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertEquals(0xFFFAF7F2.toInt(), Colors.tabBar.background())
        // Reads the ThemeResources from the graph the application set up while starting.
        val theme = AppComponent.get().get<ThemeResources>()
        assertEquals(0xFFFAF7F2.toInt(), theme.colorRepository.parseColor(listOf("tabBar", "background")))
    }
}
