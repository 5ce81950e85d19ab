/*
 * Builds an event with a workshop on each of the 40 days before the example festival, giving more
 * days than the fixed picker shows. The test then checks the scrolling picker that appears
 * instead. The event folder is copied to a temporary directory and its JSON arrays are extended.
 * The recipe then processes and applies the event before the fragment is created. The test waits
 * until all days are listed with the last one in view, then taps the first visible day. It checks
 * the list, the checked state, the one-step scroll and the logged date.
 */
package app.schedule.collect

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.get
import com.allevan.event.scheduleItem.ScheduleFeature
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import feature.Feature
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recipe.EventRecipe

/**
 * A schedule over more days than the first commit's FiniteDatePicker has buttons shows its
 * scrolling DynamicDatePicker: the selected day scrolled into view, a tapped day selected (the list
 * moves to it, "schedule/day_picker_tap" sent) and, at the edge of the row, its neighbour scrolled in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollingDatePickerTest {
    companion object {
        /**
         * Installed once for the class, before the fragment opens the encrypted storage.
         */
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aScheduleOfManyDaysScrollsToItsSelectedDayAndATappedDayAtTheEdgeBringsItsNeighbourIn() {
        val container = testing.loadExampleContent()
        // the example event, with a workshop on each of the 40 days before the festival too
        val event = Files.createTempDirectory("event").toFile()
        // A relative path, resolved against the test's working directory.
        File("stubs/example-data/content/demo-2026/event").copyRecursively(event)
        // days[0] lies 40 days before the event start and days[39] one day before it, in rising
        // order.
        val days = (40L downTo 1).map { LocalDate.of(2026, 7, 3).minusDays(it) }
        // add removes each array file's closing bracket and appends a comma and one entry per day.
        // The file must therefore end in "]" and already hold an entry.
        fun add(file: String, entry: (Int, LocalDate) -> String) =
            File(event, file).run { writeText(readText().trimEnd().removeSuffix("]") + days.mapIndexed { i, day -> "," + entry(200 + i, day) }.joinToString("") + "]") }
        // Ids run from 200 to 239, and each item shares its id with its slot, so every slot
        // belongs to its own workshop.
        add("scheduleItems.json") { id, _ -> """{"id":$id,"activityId":2,"stageId":2,"name":"Workshop","photos":[],"tags":[],"performerIds":[]}""" }
        // Each slot runs 10:00–12:00 in +02:00 on its day, with dayOfEvent at that day's midnight.
        add("timeSlots.json") { id, day -> """{"id":$id,"scheduleItemId":$id,"dayOfEvent":"${day}T00:00:00+02:00","startDate":"${day}T10:00:00+02:00","endDate":"${day}T12:00:00+02:00"}""" }
        val recipe = container.get<EventRecipe>("recipe")
        // Processed into a fresh temporary directory and applied before the fragment exists, so
        // the schedule loads the extended event.
        runBlocking { Files.createTempDirectory("processed").toFile().let { recipe.process(event, it); recipe.apply(it) } }

        val fragment = container.get<Feature>(ScheduleFeature.defaultKey).createFragment(Json.parseToJsonElement("""{"analytics":{"screenName":"schedule"}}""") as JsonObject) as ScheduleListFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dynamic = fragment.binding.scheduleListDatePicker.getChildAt(2) as DynamicDatePicker
        val picker = dynamic.picker
        val shown = picker.layoutManager as LinearLayoutManager
        // 42 is the 40 added days plus the event's two; seeing the last position, 41, means the
        // selected last day was scrolled into view.
        await { dynamic.isVisible && picker.adapter!!.itemCount == 42 && shown.findLastVisibleItemPosition() == 41 }

        // the event's days are past: the last one is selected and scrolled into view
        assertEquals(listOf(false, false, true), (0..2).map { fragment.binding.scheduleListDatePicker.getChildAt(it).isVisible })
        assertTrue((picker.getChildAt(picker.childCount - 1) as Checkable).isChecked)
        val first = shown.findFirstVisibleItemPosition()
        // The tapped day must not be among the first positions, so a neighbour before it exists to
        // be scrolled in.
        assertTrue(first > 1)

        // the first shown day is tapped: a finger lands on its card
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        (shown.findViewByPosition(first) as ViewGroup).getChildAt(0).performClick()
        val rows = fragment.recyclerView
        // Tapping the day at the row's edge must also scroll the picker back by one, bringing its
        // neighbour in.
        await { rows.childCount == 3 && shown.findFirstVisibleItemPosition() == first - 1 }

        // The added days sort before the event's own, so picker position first corresponds to
        // days[first].
        val day = days[first]
        assertEquals(listOf("10:00 AM", "Workshop\n10:00–12:00 · Barn", "Next day"), (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        assertTrue((shown.findViewByPosition(first) as Checkable).isChecked)
        assertEquals(first - 1, shown.findFirstVisibleItemPosition())
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // The logged date is the tapped day in ISO form.
        assertEquals(day.toString(), analytics.loggedEvents.last { it.name == "schedule_day_picker_tap" }.params.getString("date"))
    }

    /**
     * Steps the looper clock in 100 ms increments for up to ten seconds.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
