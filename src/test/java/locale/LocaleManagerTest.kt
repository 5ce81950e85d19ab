/*
 * Checks LocaleManager.setLocales against a Robolectric configuration listing France then Germany.
 * With German as the override language and Italy also passed, the German system locale moves to
 * the front, graph.locale becomes Germany, and the clock from config gives a time in the manager's
 * zoneId.
 */
package locale

import android.app.Application
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import app.di.container.ServiceContainer
import app.logging.LogDispatcher
import java.time.ZonedDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleManagerTest {
    @Test
    fun theSystemLocaleOfAnOverrideLanguageBecomesPrimaryAndTheClockReadsTheRootZone() {
        val context = RuntimeEnvironment.getApplication()
        context.resources.configuration.setLocales(LocaleList(Locale.FRANCE, Locale.GERMANY))
        val graph = LocaleManager(LogDispatcher(), ServiceContainer(), context)

        // Locale("de") has no country, yet the result is Locale.GERMANY, the system list's entry
        // for that language.
        graph.setLocales(arrayListOf(Locale("de")), Locale.ITALY)

        assertEquals(LocaleList(Locale.GERMANY, Locale.FRANCE), context.resources.configuration.locales)
        assertEquals(Locale.GERMANY, graph.locale)
        assertEquals(graph.zoneId, (graph.config.invoke() as ZonedDateTime).zone)
    }
}
