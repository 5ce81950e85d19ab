/*
 * Starts the app, moves the onboarding on to the tab bar, and then raises two notifications the
 * way the app itself does: a push message handed to the messaging service, and a reminder made by
 * running the notification worker on the calling thread. For each one, the content intent of the
 * posted notification is replayed into the running activity with newIntent, the opened screen is
 * waited for and checked, and backToTheTabBar presses back and reads the tab bar. The shadow of
 * the notification manager is the state both steps share, with each notification looked up by its
 * id.
 */
package com.allevan.app

import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.bindings.SessionHolder
import app.tabbar2.TabBarFragment
import com.allevan.app.PelvaliaApp.Companion.shown
import com.allevan.app.PelvaliaApp.Companion.shownOnceBuilt
import com.allevan.app.PelvaliaApp.Companion.texts
import com.allevan.app.PelvaliaApp.Companion.until
import com.allevan.app.notification.service.NotificationMessagingService
import com.allevan.event.reminders.notifications.NotificationWorker
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import performerlist.PerformersListFragment

/**
 * A notification tapped while the app is open, from the app's start (the real KibaApplication and
 * MainActivity), logged in and on the tab bar: `MainActivity` is the app's one task (singleTask), so
 * the tap reaches it as a new intent. A push message's and a reminder's each open their screen
 * over the tab bar, and back brings the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTapWhileOpenRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun aPushsAndARemindersTapOpenTheirScreenOverTheTabBarAndBackBringsTheTabBar() {
        val application = RuntimeEnvironment.getApplication()
        // Checks the test's premise: with singleTask, a tap reaches the running activity as a new
        // intent, which is what newIntent below simulates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
            application.packageManager.getActivityInfo(ComponentName(application, MainActivity::class.java), 0).launchMode)
        SessionHolder.sessionState.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shownOnceBuilt<OnboardingFragment>(controller).single().setPage("calrerel-login", true)
        shownOnceBuilt<TabBarFragment>(controller).single()
        // The shadow keeps the posted notifications, so their pending intents can be read back.
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))

        // The bundle uses the Firebase keys for a notification's title and body plus the app's
        // onTap key, and the service itself posts the notification.
        Robolectric.setupService(NotificationMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(
            "gcm.notification.title" to "Line-up", "gcm.notification.body" to "Meet the bands", "onTap" to "app://links/performers")))
        // savedIntent is the intent wrapped by the notification's pending intent, delivered here
        // as the tap would deliver it.
        controller.newIntent(shadowOf(notifications.getNotification(0).contentIntent).savedIntent)
        val performers = shownOnceBuilt<PerformersListFragment>(controller).single()
        // The list fills after the fragment appears, so a card's text is waited for; texts keeps
        // each TextView whole, so the name and the kind must be two lines of one view.
        until { "The Lanterns\nFolk band" in texts(performers.requireView()) }
        // A single tab bar whose first item is Schedule shows that back removed only the opened
        // screen.
        assertEquals(listOf("Schedule"), backToTheTabBar(controller))

        // SynchronousExecutor runs submitted tasks on the calling thread, so the worker's work
        // completes within doWork.
        val executor = SynchronousExecutor()
        // The parameters are built by hand: the input data carries the title and schedule item id
        // 11, the run attempt count is 1, and the progress and foreground updaters throw if they
        // are called.
        NotificationWorker(application, WorkerParameters(
            UUID.randomUUID(), workDataOf("key.title" to "Pottery starts in 15 minutes", "key.scheduleItemId" to 11L), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )).doWork()
        // The reminder's notification is read back by 11, the same number as the schedule item id
        // given to the worker.
        controller.newIntent(shadowOf(notifications.getNotification(11).contentIntent).savedIntent)
        val detail = shownOnceBuilt<ScheduleItemDetailFragment>(controller).single()
        // The title is bound after the item loads; ifEmpty turns a blank title into null so that
        // until keeps waiting, and the value it returns is then compared.
        assertEquals("Pottery workshop", until { detail.binding.detailTitle.text.toString().ifEmpty { null } })
        assertEquals(listOf("Schedule"), backToTheTabBar(controller))
    }

    /** Back from the opened screen: the first item of each tab bar shown then. */
    private fun backToTheTabBar(controller: ActivityController<MainActivity>): List<String> {
        // Goes through the activity's back handling, waits until neither opened screen is shown,
        // and returns one title per shown tab bar, so a duplicated tab bar would give two entries.
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        until { shown(controller.get().supportFragmentManager).none { it is PerformersListFragment || it is ScheduleItemDetailFragment } }
        return shown(controller.get().supportFragmentManager).filterIsInstance<TabBarFragment>()
            .map { it.binding.bottomNavigation.menu.getItem(0).title.toString() }
    }
}
