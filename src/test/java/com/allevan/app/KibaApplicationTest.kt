/*
 * Boots the whole application under Robolectric and follows a first launch end to end. The
 * dependency graph and the bundled content must already be usable once the application exists.
 * MainActivity then shows the onboarding, and after the login page completes it shows the tab bar
 * with its schedule, locations and activities tabs. The session root is built off the main thread,
 * so every fragment lookup goes through shownOnceBuilt, which idles the main looper and sleeps
 * between polls. printScreen dumps the first screen as an indented view tree and as a PNG.
 */
package com.allevan.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.onboarding.CalrerelLoginFragment
import com.google.android.gms.internal.measurement.e0_2
import app.device.DeviceInfo
import app.translation.TextTranslator
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import app.di.bindings.SessionHolder
import app.tabbar2.TabBarFragment
import locations.LocationListFragment
import activities2.ActivitiesListFragment
import onboarding.OnboardingFragment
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
    fun theAppStartsItsGraphAndContentAndShowsTheOnboardingThenTheTabBar() {
        // No @Config application is given, so Robolectric creates the application the manifest
        // declares; the next line checks that it is KibaApplication.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(KibaApplication::class.java, app.javaClass)
        // Exactly one notification channel must exist right after start, so any channel created at
        // startup changes this count.
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(1, channels.size)
        // The resolved value is cast to DeviceInfo, so a binding of another type fails with a
        // ClassCastException rather than a failed assertion.
        assertNotNull(e0_2.g(AppComponent.resolver().resolve(DeviceInfo::class, Unit, FactoryDefinition())) as DeviceInfo)
        // the bundled content was loaded at start: its localization answers
        val translator = e0_2.g(AppComponent.resolver().resolve(TextTranslator::class, Unit, FactoryDefinition())) as TextTranslator
        assertEquals("Log out?", translator.translate("ticketing.tickets_scan.logout.alert.title"))

        // the launcher activity starts over that graph and shows the content's onboarding first (the
        // session state is static: other tests leave their roots in it)
        SessionHolder.sessionState.value = null
        // -Dstart.link=<a deep link> starts the activity with it, as a tapped link would
        val link = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        // Without the start.link property, link is null and Robolectric uses its default launch
        // intent; setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The page's tag is the same key that setPage receives below.
        val pages = shownOnceBuilt<CalrerelLoginFragment>(activity)
        // The dump is written before the assertion, so it exists even when the assertion fails;
        // the path is relative to the test's working directory.
        printScreen(activity, File("target/start-screen.png"))
        assertEquals(listOf("calrerel-login"), pages.map { it.tag })

        // once the login page reports itself done, as a login does, the root feature follows: the
        // tab bar, whose locations tab opens the content's location list
        shownOnceBuilt<OnboardingFragment>(activity).single().setPage("calrerel-login", true)
        // single() throws if polling ran out and returned an empty list, or if more than one tab
        // bar is shown.
        val tabBar = shownOnceBuilt<TabBarFragment>(activity).single()
        val menu = tabBar.binding.bottomNavigation.menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // Later tab lookups find their items through indexOf on these exact titles, so the titles
        // and their order matter beyond this assertion.
        assertEquals(listOf("Schedule", "Activities", "Locations", "Tickets", "More"), titles)
        // its first tab, shown by default, lists the content's schedule items of the selected day
        // (the event's last, as its days are past) under their start times
        val schedule = shownOnceBuilt<app.schedule.collect.ScheduleListFragment>(activity).single()
        // Rows are bound asynchronously; a pass idles the main looper and waits 20 ms while fewer
        // than two rows are laid out, for at most 100 passes, about 2 s.
        repeat(100) {
            if (schedule.recyclerView.childCount >= 2) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The first child of each row is a TextView whose text can span several lines; only its
        // first line is compared.
        val items = (0 until schedule.recyclerView.childCount).map {
            ((schedule.recyclerView.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString().lines().first()
        }
        // A start time followed by an item: the list places its time headers as rows of their own,
        // above the items that start then.
        assertEquals(listOf("10:00 AM", "Pottery workshop"), items)
        // onMenuItemSelected is called directly rather than clicking the navigation view, so only
        // the fragment's own handling of a selection is exercised.
        tabBar.onMenuItemSelected(menu.getItem(titles.indexOf("Locations")))
        assertEquals(1, shownOnceBuilt<LocationListFragment>(activity).size)

        // its activities tab opens the list of the content's activities
        tabBar.onMenuItemSelected(menu.getItem(titles.indexOf("Activities")))
        val activities = shownOnceBuilt<ActivitiesListFragment>(activity).single()
        repeat(100) {
            if (activities.recyclerView.childCount >= 2) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val names = (0 until activities.recyclerView.childCount).map {
            ((activities.recyclerView.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString().lines().first()
        }
        assertEquals(listOf("Opening concert", "Pottery workshop"), names)
    }

    // The visible view tree (class, id, text) on the standard output, and the screen as a PNG.
    private fun printScreen(activity: MainActivity, png: File) {
        // Walks the tree depth first, indenting two spaces per level; a view that is not VISIBLE
        // is skipped together with its whole subtree.
        fun print(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            // Generated ids have no resource entry, and getResourceEntryName throws for them, so
            // the lookup is wrapped and falls back to no id.
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
            // A printed line looks like four spaces, then TextView #title "Log out?"; the id and
            // the quoted text are each left out when absent.
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
            if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
        val root = activity.window.decorView
        print(root, 0)
        // The bitmap takes the size that setup() gave the decor view during layout; ARGB_8888
        // keeps transparency in the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the file stream even if
        // compress throws.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Lists each fragment before its children, recursing through each added fragment's child
     * fragment manager.
     */
    private fun shown(fragments: FragmentManager): List<Fragment> =
        // (a fragment being removed, as a tab's when another is selected, has no child fragments)
        fragments.fragments.flatMap { listOf(it) + if (it.isAdded) shown(it.childFragmentManager) else emptyList() }

    // The session root is built on a background scope, then shown on the main thread.
    private inline fun <reified T : Fragment> shownOnceBuilt(activity: MainActivity): List<T> {
        // Up to 500 passes of 20 ms, about 10 s: idling lets posted fragment transactions run
        // before each look. An empty result means the fragment never appeared, and callers that
        // use single() then fail.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(activity.supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }
}
