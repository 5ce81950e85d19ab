/*
 * Runs NotificationWorker synchronously, with WorkerParameters built by hand that carry a title
 * and a schedule item id. It then reads the notification recorded by Robolectric's
 * NotificationManager shadow. The checks cover the notification text and the Route serialised into
 * the tap intent's "onTap" extra, down to the schedule item detail params.
 */
package com.allevan.event.reminders.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * A due reminder: the worker posts the queued message, and tapping the notification opens the app on
 * the schedule item it is about.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationWorkerTest {
    @Test
    fun theReminderIsPostedAndItsTapOpensTheScheduleItem() {
        val app = RuntimeEnvironment.getApplication()
        // The title is expected back as the notification text, and the id as the detail's id.
        val input = workDataOf("key.title" to "Opening concert starts in 15 minutes", "key.scheduleItemId" to 10L)
        // SynchronousExecutor runs each task at once on the calling thread, so the worker's work
        // finishes inside doWork here.
        val executor = SynchronousExecutor()
        // The progress and foreground updaters throw, so the test fails if the worker tries to
        // report progress or run in the foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )

        // doWork is called directly, without WorkManager scheduling it.
        assertEquals(ListenableWorker.Result.success(), NotificationWorker(app, params).doWork())

        // single() also fails the test unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Opening concert starts in 15 minutes", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The shadow gives back the Intent the PendingIntent was made from.
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The cast fails the test if the route is anything but a push.
        val route = Json.decodeFromString(Route.serializer(), tap.getStringExtra("onTap")!!) as Route.Push
        assertEquals(FeatureKey("Event.ScheduleItemDetail", 1), route.feature.key)
        // params the schedule item detail reads
        val detail = Json.decodeFromJsonElement(com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData.serializer(), route.feature.params!!)
        assertEquals(10L, detail.id)
    }
}
