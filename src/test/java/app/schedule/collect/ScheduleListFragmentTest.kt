/*
 * Drives the Schedule tab end to end under Robolectric. showSchedule loads the example content
 * into a container and lets a test change it first. It then creates the fragment from a JSON
 * params string and waits for enough rows. Each test acts through the real views (day buttons, row
 * clicks, the switch, the top bar) or dispatches to the fragment's store. It then polls with an
 * await helper that steps the main looper's clock until the expected state shows. The default time
 * zone and the analytics instance's logged events are process-wide, so tests restore the zone and
 * count only the events they add.
 */
package app.schedule.collect

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di.get
import app.installation.LocalStorageResolver
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import app.logging.LogDispatcher
import catalog.CoreModules
import com.allevan.event.scheduleItem.ScheduleFeature
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import timeline.ScrollToNowListener
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import feature.Feature
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.FactoryDefinition

/**
 * The content's Schedule tab, opened through the feature ScheduleItemModule binds: its rows are the
 * first commit's ScheduleReducer's list state (the selected day's items under their start times,
 * then a row to the next day), its date picker (the first commit's FiniteDatePicker), its My
 * Schedule switch and its "MySchedule" button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleListFragmentTest {
    /**
     * Runs once for the whole class, before any test, since every showSchedule call opens the core
     * modules' storage.
     */
    companion object {
        // the encrypted local storage's keystore, which the core modules open
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aTappedDayShowsItsItemsUnderTheirStartTimesAndItsNextRowGoesToTheNextDay() {
        // Two rows are awaited: the selected day's start-time header and its single item.
        val (_, rows, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"}}""", expected = 2)
        // the event's days are past: the last one is selected
        assertEquals(listOf("10:00 AM", "Pottery workshop\n10:00–12:00 · Barn"), texts(rows))
        assertEquals(listOf("Friday, July 3, 2026" to false, "Saturday, July 4, 2026" to true), days(fragment))

        // Tapping the first day replaces the list: its one item comes under its header, and a
        // trailing "Next day" row follows, so three rows are expected.
        tapDay(fragment, 0)
        await(rows) { texts(rows).size == 3 }
        assertEquals(listOf("8:00 PM", "Opening concert\n20:00–22:00 · Main stage", "Next day"), texts(rows))
        assertEquals(listOf("Friday, July 3, 2026" to true, "Saturday, July 4, 2026" to false), days(fragment))

        // The third row is "Next day"; it selects the following day, which is the last, so its
        // list has no such row and the count drops back to two.
        rows.getChildAt(2).performClick()
        await(rows) { texts(rows).size == 2 }
        assertEquals(listOf("10:00 AM", "Pottery workshop\n10:00–12:00 · Barn"), texts(rows))
    }

    @Test
    fun todaysDayOpensAndAnItemOfTwoTimeSlotsShowsOnceOnEachOfItsDays() {
        // the device's zone is UTC, the event's +01:00: today is the event's day in its own zone
        val deviceZone = java.util.TimeZone.getDefault()
        // The default zone is JVM-wide, so the finally block puts the device's zone back;
        // otherwise later tests would format times in UTC.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        try {
            val today = java.time.LocalDate.now(java.time.ZoneOffset.ofHours(1))
            // the opening concert (item 10) gets two more time slots, today and tomorrow
            val slots = listOf(today, today.plusDays(1)).mapIndexed { index, day ->
                timeslot2.TimeSlotEntity(200L + index, 10L, "${day}T00:00:00+01:00", "${day}T09:00:00+01:00", "${day}T10:00:00+01:00")
            }
            // The before hook runs after the content loads but before the fragment is created, so
            // the list's first query already sees the two added slots.
            val (_, rows, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"}}""") {
                val database = it.get<database.EventDatabaseSource>().eventFlowSource().value!!
                // The insert runs on its own thread and is joined, so it has finished before
                // showSchedule goes on.
                kotlin.concurrent.thread { database.venueDao().insert(slots) }.join()
            }
            // runCatching turns a poll that throws, such as one made before the picker has laid
            // out its buttons, into "not done yet".
            await(rows) { runCatching { days(fragment).count { it.second } == 1 && texts(rows).size == 3 }.getOrDefault(false) }
            // Four days are shown now: the event's two past days first, then today (checked) and
            // tomorrow.
            assertEquals(listOf(false, false, true, false), days(fragment).map { it.second })
            // drop(1) skips the start-time header; today lists the concert's 09:00 slot, and "Next
            // day" leads to tomorrow.
            assertEquals(listOf("Opening concert\n09:00–10:00 · Main stage", "Next day"), texts(rows).drop(1))

            // Tomorrow is the last day, so after this click its list ends without a "Next day" row
            // and holds the concert once more.
            rows.getChildAt(2).performClick()
            await(rows) { days(fragment)[3].second && texts(rows).size == 2 }
            assertEquals(listOf("Opening concert\n09:00–10:00 · Main stage"), texts(rows).drop(1))
            // Back on the first day, the concert shows its original 20:00 slot, so each of the
            // item's slots is listed only on its own day.
            tapDay(fragment, 0)
            await(rows) { days(fragment)[0].second && texts(rows).last() == "Next day" }
            assertEquals(listOf("Opening concert\n20:00–22:00 · Main stage", "Next day"), texts(rows).drop(1))
        } finally {
            java.util.TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun theDayPickerAndNextTapsSendTheirAnalyticsEvents() {
        val (_, rows, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"}}""", expected = 2)
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // the events earlier tests logged stay in the one instance
        val logged = analytics.loggedEvents.size
        // The lambda reads the list at each call, so it sees events logged later in this test and
        // none from before it.
        val events = { analytics.loggedEvents.drop(logged) }

        tapDay(fragment, 0)
        await(rows) { texts(rows).size == 3 }
        rows.getChildAt(2).performClick()
        await(rows) { events().any { it.name == "schedule_next_button_tap" } }

        // last picks this test's most recent event of each name. The date params must be the
        // tapped first day, then the day "Next day" led to.
        val sent = listOf("schedule_day_picker_tap", "schedule_next_button_tap").map { name -> events().last { it.name == name }.params }
        assertEquals(listOf(listOf("schedule", "2026-07-03"), listOf("schedule", "2026-07-04")), sent.map { params -> listOf("screen_name", "date").map(params::getString) })
    }

    @Test
    fun aMonthlyScheduleShowsOnlyUpcomingItemsAndElseItsEmptyMessage() {
        // An empty monthly list shows only its message row, hence one expected row.
        val (_, rows, _) = showSchedule("""{"analytics":{"screenName":"schedule"},"interval":"MONTHLY","emptyMessage":"Nothing planned"}""", expected = 1)

        // the event's items are past
        assertEquals(listOf("Nothing planned"), texts(rows))
    }

    @Test
    fun theMyScheduleSwitchShowsOnlyTheItemsInMyScheduleOnTheirNearestDay() {
        val switch = """"filteringButton":{"selected":{"title":"All","accessibilityLabel":"All"},"unselected":{"title":"Mine","accessibilityLabel":"Mine"}}"""
        // Item 10 is put into "MySchedule" before the fragment exists, so turning the filter on
        // has one item to show.
        val (_, rows, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"},"favoriteConfig":{$switch}}""", expected = 2) {
            @Suppress("UNCHECKED_CAST")
            (it.get<MutableFavoriteIds<*>>("MySchedule") as MutableFavoriteIds<Long>).addFavorite(object : FavoriteItem { override val itemId: Any = 10L })
        }
        // Matches views by their shown text; single() throws unless exactly one view reads "Mine".
        val button = (fragment.requireView() as ViewGroup).findViewWithTagOrText("Mine")

        button.performClick()
        // "8:00 PM" is the concert's start, so this waits until the filtered list has moved to the
        // concert's day.
        await(rows) { texts(rows).firstOrNull() == "8:00 PM" }

        // the selected Saturday has no item in My Schedule: the nearest day that has one is shown
        assertEquals(listOf("8:00 PM", "Opening concert\n20:00–22:00 · Main stage"), texts(rows))
        assertEquals("All", button.text.toString())
    }

    @Test
    fun theTimelineViewHoldsTheSelectedDaysItemsUntilTheirEnds() {
        val (_, rows, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"},"timeline":{"defaultDurationMinutes":45}}""")

        // The view change is dispatched to the store directly, and the timeline state stays null
        // until the reducer has built it.
        fragment.viewModel.store.dispatch(ScheduleAction.User.ViewSelected(app.schedule4.ScheduleView.Timeline))
        await(rows) { fragment.viewModel.store.state.value.timeline != null }

        val events = (fragment.viewModel.store.state.value.timeline as com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState.Content).items
        // The workshop's end hour is 12, its slot's own end: a 45-minute default from its 10:00
        // start would have given hour 10.
        assertEquals(listOf("Pottery workshop" to 12), events.map { it.name to it.computedEndDate.hour })
    }

    @Test
    fun theTimelineOpensWithNowAThirdIntoTheViewBetweenThePastAndTheFuture() {
        // The timeline params open on the timeline view, so no list rows are awaited.
        val (_, _, fragment) = showSchedule(TIMELINE, expected = 0)
        val adapter = fragment.timelineAdapter
        await(fragment.timeline) { fragment.timeline.childCount > 0 }
        val now = adapter.now()

        // The listener is added before submit, so the layout that the new items cause triggers the
        // scroll to now.
        fragment.timeline.addOnLayoutChangeListener(ScrollToNowListener(adapter))
        // One event runs from three hours before now to three hours after, so the past block ends
        // and the future block begins at now.
        adapter.submit(listOf(TimelineAdapter.TimelineEvent(1, "Late set", 1, "Barn", null, false, now.minusHours(3), now.plusHours(3), now.plusHours(3))))
        // the cursor is drawn over the events
        val cursors = { fragment.timeline.children.filter { it.elevation == TimelineAdapter.TimelineItemType.CURSOR.ordinal.toFloat() }.toList() }
        await(fragment.timeline) { cursors().isNotEmpty() }

        // The past block's right edge must meet the future block's left edge exactly.
        val past = adapter.items[adapter.pastId].bounds
        assertEquals(past.right, adapter.items[adapter.futureId].bounds.left)
        // The edge must also lie at now's x, within the x of one minute past the adapter's start.
        assertEquals(adapter.xForTime(now).toFloat(), past.right.toFloat(), adapter.xForTime(adapter.start.plusMinutes(1)).toFloat())
        // now a third of the shown minutes from the left
        val cursor = cursors().single()
        // third is the width of 33% of the shown minutes; with visibleMinutes 180, for example,
        // 0.33 × 180 = 59.4 truncates to 59 minutes.
        val third = adapter.xForTime(now) - adapter.xForTime(now.minusMinutes((adapter.visibleMinutes * 0.33).toLong()))
        // The cursor's centre must match that offset within the x of two minutes past the start.
        assertEquals(third.toFloat(), (cursor.left + cursor.right) / 2f, adapter.xForTime(adapter.start.plusMinutes(2)).toFloat())
    }

    @Test
    fun theTopBarsSearchButtonOpensItsRoute() {
        val (_, _, fragment) = showSchedule("""{"analytics":{"screenName":"schedule"},"search":{"onTap":"reminders"}}""")
        // The top bar is the root's second child's first child, and the search button is its first
        // child.
        val topBar = ((fragment.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup

        (topBar.getChildAt(0) as Button).performClick()

        // the content's "reminders" link presents the reminders
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, because opening the route runs asynchronously.
        while (shown(fragment.parentFragmentManager).none { it is reminder.RemindersFragment } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one, so opening the route twice would also fail.
        assertEquals(1, shown(fragment.parentFragmentManager).count { it is reminder.RemindersFragment })
    }

    /**
     * Depth first: each added fragment, followed by the added fragments of its child manager, at
     * any depth.
     */
    private fun shown(fragments: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    /**
     * FIND_VIEWS_WITH_TEXT matches shown text only. The cast then requires the single match to be
     * a Button.
     */
    private fun ViewGroup.findViewWithTagOrText(text: String): Button {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.single() as Button
    }

    private fun await(rows: androidx.recyclerview.widget.RecyclerView, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up silently after ten seconds, which leaves the failure to the assertion that
        // follows.
        while (!done() && System.currentTimeMillis() < deadline) {
            // the clock moves on too, so that a layout frame the list asked for runs
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The real sleep gives work on other threads time to move on between looper steps.
            Thread.sleep(20)
        }
    }

    // the date picker's shown day buttons (the first commit's FiniteDatePicker's row)
    private fun dayButtons(fragment: ScheduleListFragment) =
        ((fragment.binding.scheduleListDatePicker.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).children.filter { it.isVisible }.toList()

    // each shown day's description and whether its button is checked
    private fun days(fragment: ScheduleListFragment) =
        dayButtons(fragment).map { (it as ViewGroup).getChildAt(0).contentDescription.toString() to (it as android.widget.Checkable).isChecked }

    // a finger lands on the button's card; the buttons ignore taps within a second of the last one
    // (and of the clock's start, here near 0)
    private fun tapDay(fragment: ScheduleListFragment, index: Int) {
        // Every tap first advances the looper clock by a full second, so two taps in one test are
        // always far enough apart.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        (dayButtons(fragment)[index] as ViewGroup).getChildAt(0).performClick()
    }

    /**
     * Each row's first child holds its text, for headers and items alike.
     */
    private fun texts(rows: androidx.recyclerview.widget.RecyclerView) =
        (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

    @Test
    fun anItemAddedFromTheScheduleIsStoredInMySchedule() {
        val (container, rows, _) = showSchedule(
            """{"analytics":{"screenName":"schedule"},"favoritesEditing":{"add":{"icon":"star","accessibilityLabel":"Add"},"remove":{"icon":"star.fill","accessibilityLabel":"Remove"}}}"""
        )

        ((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).performClick()
        // Idling runs the click's posted work, so the stored set and the row's new state exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("UNCHECKED_CAST")
        val mySchedule = container.get<MutableFavoriteIds<*>>("MySchedule") as MutableFavoriteIds<Long>
        // Row 1 is the selected day's item row, item 11, so only 11 is added.
        assertEquals(setOf(11L), mySchedule.favoriteIds)
        // kept in the project's local storage, and the row now offers to remove it
        val stored = app.event.schedule.ScheduleStorage(container.get<LocalStorageResolver>().project).mySchedule.getter.invoke()
        assertEquals(setOf(11L), stored)
        // The button's text turns from the add entry's label to the remove entry's label.
        await(rows) { ((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).text == "Remove" }
        assertEquals("Remove", ((rows.getChildAt(1) as ViewGroup).getChildAt(1) as Button).text.toString())
    }

    /**
     * Params that open the tab directly on the timeline view.
     */
    private val TIMELINE = """{"analytics":{"screenName":"schedule"},"view":"Timeline","timeline":{"defaultDurationMinutes":60}}"""

    /**
     * before runs between loading the content and creating the fragment; expected is the row count
     * to wait for, two by default.
     */
    private fun showSchedule(params: String, expected: Int = 2, before: (ServiceContainer) -> Unit = {}): Triple<ServiceContainer, androidx.recyclerview.widget.RecyclerView, ScheduleListFragment> {
        val container = testing.loadExampleContent()
        before(container)
        // the params of the content's Schedule tab
        val fragment = container.get<Feature>(ScheduleFeature.defaultKey).createFragment(Json.parseToJsonElement(params) as JsonObject) as ScheduleListFragment

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.recyclerView
        // Returns after ten seconds even with fewer rows, so callers' assertions report a short
        // list.
        await(rows) { rows.childCount >= expected }
        return Triple(container, rows, fragment)
    }
}
