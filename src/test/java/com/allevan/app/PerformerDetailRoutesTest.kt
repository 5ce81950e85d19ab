/*
 * Walks the performer screens from app start and checks what they show. The links open the
 * performers list, a tapped row opens the performer's detail, and the detail's button adds the
 * performer to the "MyPerformers" favourites. A condition parser read from the same service
 * container then sees that change. Finally the performer collection widget is built by hand,
 * attached inside the detail and bound, and a tap on its row follows the widget's link to the
 * my-performers list. Every step waits through polling helpers that idle the main looper, because
 * the screens fill in asynchronously.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.conditions.JsonConditionParser
import app.di.bindings.SessionHolder
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.event.performers.conditions.IsInMyPerformersCondition
import kotlinx.serialization.json.Json
import app.di.container.ServiceContainer
import app.di.get
import di.AppComponent
import event.PerformerDetailFragment
import favorites.MutableFavoriteIds
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import performerlist.PerformersListFragment
import widget.PerformersRepository
import widgetdefs.Widget

/**
 * From the app's start (the real KibaApplication and MainActivity): app://links/performers lists the
 * content's performers, a tapped performer opens their detail with their schedule items, and its
 * button adds them to "MyPerformers", where the condition "Event.IsInMyPerformers" finds them; the
 * performer collection widget lists its performers, and a tapped one follows the widget's link.
 */
@RunWith(RobolectricTestRunner::class)
class PerformerDetailRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aTappedPerformerOpensTheirDetailAndTheButtonAddsThemToMyPerformersThatTheWidgetOpens() {
        // The session state is static, so a root left by an earlier test would skip the onboarding
        // this test waits for.
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)
        // AppComponent.get() is cast to LocaleManager to reach its service container; the
        // condition and the favourite ids below are looked up there.
        val container = (AppComponent.get() as locale.LocaleManager).serviceContainer

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/performers")))
        // single() fails if more than one performers list is shown, so the link must replace the
        // screen rather than stack a second list.
        val list = shownOnceBuilt<PerformersListFragment>(controller).single()
        // A row's text view holds the name and the subtitle joined by a newline. The click goes to
        // its parent, the clickable row, not to the text view itself.
        val row = viewsOnceShown(list) { it == "The Lanterns\nFolk band" }.single()
        (row.parent as View).performClick()

        // The detail fragment can appear before its schedule items load, so the next line waits
        // for the "Opening concert" text before reading all texts.
        val detail = shownOnceBuilt<PerformerDetailFragment>(controller).single()
        viewsOnceShown(detail) { it.startsWith("Opening concert") }
        val texts = texts(detail.requireView())
        // texts() walks the view tree depth first, so index 0 is the first text view in layout
        // order, the performer's name.
        assertEquals("The Lanterns", texts[0])
        assertEquals(listOf("Folk band", "Four voices, two fiddles."), texts.filter { it == "Folk band" || it.startsWith("Four") })
        // The schedule item's text is its title, a newline, then the time range (with an en dash)
        // and the stage; exactly one such row is expected.
        assertEquals(1, texts.count { it.startsWith("Opening concert\n") && it.endsWith("20:00–22:00 · Main stage") })

        // the detail's button adds the performer to "MyPerformers", which the condition
        // "Event.IsInMyPerformers" then finds
        val performerP1 = Json.parseToJsonElement("""{"performerId":"p1"}""")
        // The condition parser is registered under IsInMyPerformersCondition.KEY and evaluates a
        // JSON object that carries a performerId.
        val isInMyPerformers = container.get<JsonConditionParser>(IsInMyPerformersCondition.KEY)
        // Checked before the tap, so the later true can only come from the button.
        assertEquals(false, isInMyPerformers.evaluate(performerP1))
        viewsOnceShown(detail) { it == "Add to my performers" }.single().performClick()
        // The same button changes its label once the performer is added; the poll waits for the
        // new label.
        assertEquals("Remove from my performers", viewsOnceShown(detail) { it.startsWith("Remove") }.single().text)
        // Exactly p1 is stored, which shows that the button added only the shown performer.
        assertEquals(setOf("p1"), container.get<MutableFavoriteIds<*>>("MyPerformers").favoriteIds)
        assertEquals(true, isInMyPerformers.evaluate(performerP1))

        // the performer collection widget as a widget collection makes it, shown on the detail
        // ("p9" is no performer); a tapped performer follows its link, here to my performers
        val widget = AppComponent.get().get<Widget<*>>(PerformersRepository.WIDGET_KEY) as PerformersRepository
        // The params list p2, p9 and p1. p9 matches no performer, so only two performer rows are
        // expected, in the listed order.
        val params = Json.parseToJsonElement("""{"title":"Headliners","performers":["p2","p9","p1"],"onPerformerTap":"app://links/my-performers"}""")
        val view = widget.createView(detail.requireContext())
        ((detail.requireView() as ViewGroup).getChildAt(0) as ViewGroup).addView(view as View)
        // The detail fragment is passed as the host, which the widget uses when a tapped row
        // follows its link.
        view.bind(widget.createDetails(params), "performer", detail, mutableListOf())
        viewsOnceShown(detail) { it == "Mira Okafor" }
        // The title first, then p2 (Mira Okafor) and p1 (The Lanterns); p9 adds no row.
        assertEquals(listOf("Headliners", "Mira Okafor", "The Lanterns"), texts(view))
        textViews(view).last().performClick()
        val myPerformers = shownOnceBuilt<PerformersListFragment>(controller).single()
        // Only rows with a newline are performer rows. Exactly The Lanterns is listed, because
        // only p1 was added to my performers.
        assertEquals(listOf("The Lanterns\nFolk band"), viewsOnceShown(myPerformers) { "\n" in it }.map { it.text.toString() })
    }

    private fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

    /**
     * Collects text views depth first in child order. Views that are neither TextView nor
     * ViewGroup add nothing, and a TextView's own children are not searched.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The screen's text views whose text [keep] keeps, once there are any.
    private fun viewsOnceShown(screen: Fragment, keep: (String) -> Boolean): List<TextView> {
        // 500 rounds of idling and 20 ms sleeps. If nothing matches it returns an empty list, so
        // callers that use single() fail there.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            textViews(screen.requireView()).filter { keep(it.text.toString()) }.let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    /**
     * The same polling as viewsOnceShown, but it looks for shown fragments of type T in the
     * activity's fragment manager.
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
