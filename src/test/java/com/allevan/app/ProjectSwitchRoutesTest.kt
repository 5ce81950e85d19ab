/*
 * Starts a stub backend as a separate process on a free port, using a fresh copy of the example
 * data, then opens the app and completes its login page. The test then opens the project picker by
 * link and rebuilds the picker with its projects pointed at that port, adding one project that the
 * backend does not have. Choosing the unknown project must show an alert and keep the current
 * project tag. Choosing demo-2027 must rebuild the tab bar, change the tag and list that project's
 * activities. The finally block stops the backend and removes the data copy whether the assertions
 * pass or fail.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import activities2.ActivitiesListFragment
import app.content3.ProjectTagProvider
import app.di.bindings.SessionHolder
import app.di.get
import app.norritia.NorriTiaFragment
import app.norritia.ProjectSwitchingFragment
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.texts
import com.allevan.lorroren.R
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import di.AppComponent
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.ServerSocket

/**
 * The project picker from the app's start: the content's link lists its projects; a project the
 * backend stand-in does not publish is answered with an alert and the app stays on its project;
 * the content's second project (demo-2027) is switched to, and the session root follows it.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectSwitchRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theLinkedPickerSwitchesToTheTappedProjectAndAnUnknownOneIsRefused() {
        SessionHolder.sessionState.value = null
        // A new directory per run, named with nanoTime, so the backend can write to its data
        // without touching the checked-in stubs or another run's copy.
        val data = File(System.getProperty("java.io.tmpdir"), "projects-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        // Port 0 lets the system choose a free port. The socket is closed at once so the backend
        // can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port").redirectErrorStream(true).start()
        // Blocks until the backend writes its first line, with stderr merged in, so the app does
        // not call it before the process has started up.
        server.inputStream.bufferedReader().readLine()
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            // Finishing the "calrerel-login" page completes the onboarding; the tab bar awaited
            // next appears only after that.
            waitFor { shown(activity.supportFragmentManager).filterIsInstance<OnboardingFragment>().firstOrNull() }.setPage("calrerel-login", true)
            waitFor { shown(activity.supportFragmentManager).filterIsInstance<TabBarFragment>().firstOrNull() }
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/projects")))
            val linked = waitFor { shown(activity.supportFragmentManager).filterIsInstance<NorriTiaFragment>().firstOrNull() }
            // The header row comes first, then the current project marked with ✓, then the second
            // project with its dates.
            assertEquals(
                listOf("Your events\nChoose the event the app shows.", "✓ Demo festival 2026\n3 Jul 2026 – 5 Jul 2026", "Harbour days 2027\n12 Jun 2027 – 12 Jun 2027"),
                texts(linked.requireView().findViewById<View>(R.id.recycler_view)!!),
            )

            // the same picker with the projects on this run's stand-in, and one it does not publish
            val projects = linked.params.projects.map { it.copy(content = it.content.copy(otaApiUrl = it.content.otaApiUrl.replace("http://localhost:8080/", "http://localhost:$port/"))) }
            // demo-2099 is not in the example data, so the backend has no content for it and the
            // switch fails.
            val unknown = NorriTiaLayoutData.Project("Past edition", null, null, NorriTiaLayoutData.Project.Content("demo-2099", "http://localhost:$port/contents/demo-2099"))
            val picker = NorriTiaFragment(linked.params.copy(projects = projects + unknown))
            // commitNow swaps the picker in the same container synchronously, so its view exists
            // before the first tap.
            linked.parentFragmentManager.beginTransaction().replace(linked.id, picker).commitNow()

            // Rows are counted from the header: 0 is the header, 1 is demo-2026, 2 is demo-2027
            // and 3 is the added unknown project.
            choose(picker, 3)
            val alert = waitFor { ShadowAlertDialog.getLatestAlertDialog() }
            assertEquals("Something went wrong. Try again later.", shadowOf(alert).message.toString())
            alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            // takeIf turns false into null, so waitFor keeps polling until no switching screen is
            // left after the alert is dismissed.
            waitFor { shown(activity.supportFragmentManager).none { it is ProjectSwitchingFragment }.takeIf { it } }
            // The refused switch leaves the project tag as it was.
            assertEquals("demo-2026", AppComponent.get().get<ProjectTagProvider>().tag)

            choose(picker, 2)
            // The new project's tab bar has exactly one menu item, so this tells it apart from the
            // tab bar shown before the switch.
            val tabBar = waitFor { shown(activity.supportFragmentManager).filterIsInstance<TabBarFragment>().firstOrNull { it.binding.bottomNavigation.menu.size() == 1 } }
            assertEquals("Activities", tabBar.binding.bottomNavigation.menu.getItem(0).title.toString())
            assertEquals("demo-2027", AppComponent.get().get<ProjectTagProvider>().tag)
            // Waits until the list has laid out rows, because its data loads from the backend
            // after the screen appears.
            val list = waitFor { shown(activity.supportFragmentManager).filterIsInstance<ActivitiesListFragment>().firstOrNull()?.recyclerView?.takeIf { it.childCount > 0 } }
            assertEquals(true, texts(list).any { "Harbour regatta" in it })
            // After a successful switch, neither the switching screen nor the picker is left among
            // the shown fragments.
            assertEquals(emptyList<Fragment>(), shown(activity.supportFragmentManager).filter { it is ProjectSwitchingFragment || it is NorriTiaFragment })
        } finally {
            // Runs even when an assertion fails, so no backend process or temporary data outlives
            // the test.
            server.destroy()
            data.deleteRecursively()
        }
    }

    /** Taps the picker's row at [row], then its continue button. */
    private fun choose(picker: NorriTiaFragment, row: Int) {
        // The row may not be laid out yet, so the test waits until the recycler has a child at
        // that index, then taps it before the continue button.
        waitFor { picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(row) }.performClick()
        picker.requireView().findViewById<View>(R.id.button)!!.performClick()
    }

    /**
     * Up to 1000 rounds of idling and 20 ms sleeps, about 20 seconds. Unlike the list helpers, it
     * throws instead of returning an empty result.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
