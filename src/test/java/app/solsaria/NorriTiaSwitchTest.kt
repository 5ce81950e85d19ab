/*
 * Starts an OtaContentApp named norritia around each test and uses its container to switch
 * projects. The test first confirms a text from the bundled project. It then calls switchProject
 * for the current project and for the other one. Finally it reads the results back from the
 * ContentRepository and the TextTranslator to show that the new content replaced the old.
 */
package app.solsaria

import android.app.Application
import app.content3.ContentRepository
import app.di.get
import app.lorroren.OtaContentApp
import app.translation.TextTranslator
import com.allevan.core.content.manager.State
import com.allevan.core.content.norritia.ProjectParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The project switcher (NorriTia, as catalog.CoreModules binds it) in a container loaded as
 * KibaApplication loads it, switching to the second project that the backend stand-in
 * (stubs/backend.py) publishes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NorriTiaSwitchTest {
    companion object {
        // the encrypted local storage's keystore, as the app has it
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    /**
     * A new instance per test, since JUnit builds the class again for each one; start and stop
     * bracket it.
     */
    private val ota = OtaContentApp("norritia")

    @Before
    fun start() = ota.start()

    @After
    fun stop() = ota.stop()

    @Test
    fun switchingToTheOtherProjectAppliesItsContentFetchedFromItsOTAUrlAndTheSameProjectIsNoSwitch() = runBlocking {
        val container = ota.container
        val norriTia = container.get<NorriTia>()
        // Before any switch the bundled project's text for tabs.schedule is in place.
        assertEquals("Schedule", container.get<TextTranslator>().translate("tabs.schedule"))

        // demo-2026 is the project the app starts on, so switchProject returns null for it and
        // nothing changes.
        assertNull(norriTia.switchProject(ProjectParams("demo-2026", "${ota.baseUrl}contents/demo-2026")))
        // The !! throws if the switch to demo-2027 returns null, which fails the test.
        val applied = norriTia.switchProject(ProjectParams("demo-2027", "${ota.baseUrl}contents/demo-2027"))!!

        assertEquals("demo-2027", applied.project)
        // The switched content's current state is Applied.
        assertTrue(applied.stateHistory.getCurrent() is State.Applied)
        // The applied content becomes the repository's default, equal to what switchProject
        // returned.
        assertEquals(applied, container.get<ContentRepository>().getDefault())
        // the other project's texts replace the bundled project's
        assertNull(container.get<TextTranslator>().translate("tabs.schedule"))
        assertEquals("All activities", container.get<TextTranslator>().translate("event.activities.title"))
    }
}
