/*
 * Opens the search screen by link and checks that it lists every entry sorted by title and focuses
 * the field. Typing alone must not search; the keyboard's search action runs the query. The test
 * then taps the activity hit, goes back, taps the performer hit and goes back again. Each time it
 * checks the detail, and it checks that the results survive the return. Rows are measured and laid
 * out by hand, so every adapter position has a view holder to read or tap.
 */
package com.allevan.app

import activitydetail.ActivityDetailFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.texts
import event.PerformerDetailFragment
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import search.SearchFragment
import java.util.concurrent.TimeUnit

/**
 * From the app's start (the real KibaApplication and MainActivity): app://links/search finds the
 * event database's activities and performers by name when the keyboard's search action runs, the
 * results ordered by the number of match strings found, then by title, a tapped hit opens its
 * detail, and the back button leaves the search.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theSearchFindsActivitiesAndPerformersByNameAndATappedHitOpensItsDetail() {
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/search")))
        val search = shownOnceBuilt<SearchFragment>(controller).single()
        // requireBinding is called again after each back step, rather than keeping this binding,
        // because the view can be rebuilt when the screen returns.
        val binding = search.requireBinding()
        // before a search: every entry, by title, and the keyboard opens on the field
        val all = titles(binding.resultsList)
        assertEquals(true, binding.searchField.isFocused)
        // Before any query, the list must already be in title order.
        assertEquals(all.sorted(), all)
        binding.searchField.setText("pot")
        // typing alone does not search: the keyboard's search action runs the query
        assertEquals(all, titles(binding.resultsList))
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the activity "Pottery workshop" by its name, the performer Mira Okafor by hers ("Potter"):
        // one match string each, so the tie goes by title
        assertEquals(listOf("Mira Okafor", "Pottery workshop"), titles(binding.resultsList))

        // a tap counts once a second has passed since the last one (the rows' debounce)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Row 1 is "Pottery workshop", the activity with id 2.
        row(binding.resultsList, 1).performClick()
        val activity = shownOnceBuilt<ActivityDetailFragment>(controller).single()
        assertEquals(2L, activity.layoutData.id)

        @Suppress("DEPRECATION") controller.get().onBackPressed()
        ShadowLooper.idleMainLooper()
        // After back, the query's results are still shown, not the full list.
        assertEquals(listOf("Mira Okafor", "Pottery workshop"), titles(search.requireBinding().resultsList))
        // The debounce is waited out again before the second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        row(search.requireBinding().resultsList, 0).performClick()
        val performer = shownOnceBuilt<PerformerDetailFragment>(controller).single()
        // The detail's name is filled after it loads; the test waits until it is the first text.
        repeat(500) {
            if (texts(performer.requireView()).firstOrNull() == "Mira Okafor") return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Mira Okafor", texts(performer.requireView()).first())

        // the screen's back button leaves the search
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        ShadowLooper.idleMainLooper()
        search.requireBinding().backButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, search.isAdded)
    }

    /**
     * Idles 50 times with 10 ms sleeps so the adapter can take the results, then reads the title
     * of every adapter position.
     */
    private fun titles(list: RecyclerView): List<String> {
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.search_item_title)!!.text.toString() }
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A 1080 by 100000 pixel layout is tall enough to bind every row, because
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Polls up to 500 rounds for a shown fragment of type T and returns an empty list if none
     * appears.
     */
    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }
}
