package com.allevan.app

import activitydetail.ActivityDetailFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.bindings.SessionHolder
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

/**
 * From the app's start (the real KibaApplication and MainActivity): app://links/search finds the
 * event database's activities and performers by name, and a tapped hit opens its detail.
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
        val root = search.requireView() as LinearLayout
        (root.getChildAt(0) as EditText).setText("pot")
        ShadowLooper.idleMainLooper()
        val results = root.getChildAt(1) as LinearLayout
        // the activity "Pottery workshop" by its name, the performer Mira Okafor by hers ("Potter")
        assertEquals(listOf("Pottery workshop", "Mira Okafor\nPotter"), (0 until results.childCount).map { (results.getChildAt(it) as TextView).text.toString() })

        results.getChildAt(0).performClick()
        val activity = shownOnceBuilt<ActivityDetailFragment>(controller).single()
        assertEquals(2L, activity.layoutData.id)

        @Suppress("DEPRECATION") controller.get().onBackPressed()
        ShadowLooper.idleMainLooper()
        results.getChildAt(1).performClick()
        val performer = shownOnceBuilt<PerformerDetailFragment>(controller).single()
        repeat(500) {
            if (texts(performer.requireView()).firstOrNull() == "Mira Okafor") return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Mira Okafor", texts(performer.requireView()).first())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
