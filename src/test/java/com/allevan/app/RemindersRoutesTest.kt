/*
 * Opens the reminders selector by link and checks its intervals and default, then picks 30
 * minutes. It checks that the offset is stored and the sheet closes, then looks for the queued
 * reminder work. Before the link, the test waits for the event database from its flow and inserts
 * a time slot two hours ahead for item 10. It also adds that item to "MySchedule", so a later
 * start exists for a reminder. The reminder is then searched for among the enqueued WorkManager
 * jobs, and the job's input and initial delay are checked.
 */
package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import app.database.DatabaseFactory
import app.di.bindings.SessionHolder
import app.installation.LocalStorageResolver
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.event.dao.EventDatabase
import com.allevan.event.reminders.notifications.NotificationWorker
import com.google.android.gms.internal.measurement.e0_2
import database.EventDatabaseSource
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import registry.FactoryDefinition
import reminder.ReminderIntervalView
import reminder.RemindersFragment
import timeslot2.TimeSlotEntity
import ui.BottomSheetContainerFragment
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.temporal.ChronoUnit
import kotlin.concurrent.thread

/**
 * The reminders from the app's start: the bundled content's link app://links/reminders (a presented
 * route) lists, in a bottom sheet, the intervals of the content's event configuration, the
 * configured default checked; the interval the user picks is stored as the project's reminder
 * offset and closes the sheet, and the reminders service queues a
 * notification that many minutes before each later start of a My Schedule item.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theIntervalPickedInTheContentRemindersLinkIsStoredAndRemindsOfMySchedule() {
        // the session and the applied event database are static: other tests leave theirs in them
        SessionHolder.sessionState.value = null
        // The applied event database is cleared too, so the flow below yields the database this
        // app start applies.
        EventDatabase.databaseState.value = null
        // Granted before the activity starts, so code that checks the notification permission sees
        // it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)
        // the content's "Opening concert" (item 10), in My Schedule, gets a second time slot two hours from now
        val databases = (e0_2.g(AppComponent.resolver().resolve(EventDatabaseSource::class, Unit, FactoryDefinition())) as EventDatabaseSource).eventFlowSource()
        // Waits up to 10 seconds for the first non-null database; the flow can emit null before
        // the content is applied.
        val database = runBlocking { withTimeout(10_000) { databases.filterNotNull().first() } }
        // Two hours ahead, so a reminder 30 minutes before still falls in the future. Truncated to
        // seconds so the stored ISO text has no fraction.
        val start = ZonedDateTime.now().plusHours(2).truncatedTo(ChronoUnit.SECONDS)
        // Inserts time slot 900 for item 10 on another thread and waits for it with join before
        // going on.
        thread { database.venueDao().insert(listOf(TimeSlotEntity(900, 10, start.format(ISO_OFFSET_DATE_TIME), start.format(ISO_OFFSET_DATE_TIME), start.plusHours(1).format(ISO_OFFSET_DATE_TIME)))) }.join()
        val mySchedule = e0_2.g(AppComponent.resolver().resolve(MutableFavoriteIds::class, "MySchedule", FactoryDefinition())) as MutableFavoriteIds<*>
        // The item id is given as a Long, 10L, the type the schedule favourites use.
        mySchedule.addFavorite(object : FavoriteItem { override val itemId: Any = 10L })

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/reminders")))
        val selector = shownOnceBuilt<RemindersFragment>(controller).single()
        // The reminders route is presented, so the selector sits inside a bottom sheet container.
        assertTrue(selector.parentFragment is BottomSheetContainerFragment)
        // its data is kept in the layout data store under the key in its arguments, where a selector
        // the system re-creates without data reads it back
        @Suppress("DEPRECATION")
        assertEquals(selector.data, RemindersFragment().apply { arguments = selector.arguments }.data)
        val intervals = selector.binding.list.let { list -> (0 until list.childCount).map { list.getChildAt(it) as ReminderIntervalView } }
        // "Off" and then the configured intervals, in the content's order.
        assertEquals(listOf("Off", "5 minutes before", "15 minutes before", "30 minutes before"), intervals.map { it.text.toString() })
        // Index 2, "15 minutes before", is the configured default and starts checked.
        assertEquals(intervals[2].id, selector.binding.list.checkedRadioButtonId)

        // Index 3 is "30 minutes before". The click alone stores the offset; the idle lets the
        // sheet finish closing.
        intervals[3].performClick()
        ShadowLooper.idleMainLooper()
        val storage = e0_2.g(AppComponent.resolver().resolve(LocalStorageResolver::class, Unit, FactoryDefinition())) as LocalStorageResolver
        // Reads the offset stored for the project that the storage resolver reports.
        assertEquals(30, DatabaseFactory.forProject(storage.project).reminderOffset.get())
        assertEquals(emptyList<Fragment>(), shown(controller.get().supportFragmentManager).filterIsInstance<BottomSheetContainerFragment>())

        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        var reminders = emptyList<WorkSpec>()
        // Polls up to 500 rounds for enqueued jobs tagged "tag.scheduleReminders". Each job's
        // WorkSpec is read on another thread, and only jobs whose title mentions "30" are kept,
        // which leaves out any job queued with the earlier default of 15.
        for (attempt in 0 until 500) {
            ShadowLooper.idleMainLooper()
            reminders = workManager.getWorkInfosByTag("tag.scheduleReminders").get().filter { it.state == WorkInfo.State.ENQUEUED }
                .map { info -> callOff { workManager.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! } }
                .filter { it.input.getString("key.title")?.contains("30") == true }
            if (reminders.isNotEmpty()) break
            Thread.sleep(20)
        }
        // (the event database gives the item once per time slot row of the item, each with that slot)
        val reminder = reminders.distinctBy { listOf(it.workerClassName, it.input, it.initialDelay / 60_000) }.single()
        assertEquals(NotificationWorker::class.java.name, reminder.workerClassName)
        assertEquals("Opening concert starts in 30 minutes", reminder.input.getString("key.title"))
        assertEquals(10L, reminder.input.getLong("key.scheduleItemId", -1))
        // due 30 minutes before the start (give or take the seconds the test took)
        assertEquals(Duration.ofMinutes(90).toMillis().toDouble(), reminder.initialDelay.toDouble(), 60_000.0)
    }

    /**
     * Runs block on a new thread and waits for it. The !! fails if block returns null.
     */
    private fun <T> callOff(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        return result!!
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
