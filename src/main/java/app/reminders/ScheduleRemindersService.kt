/*
 * Schedules one-off reminder notifications through WorkManager for the events saved in the user's
 * schedule. onStep stores the chosen reminder offset in project settings. onFinished starts a
 * long-lived collection of the event config, the stored offset and time-offset changes. Each
 * emission cancels all enqueued work and snaps the stored offset to a configured interval. When
 * notifications are authorized and the offset is non-negative, it rebuilds the work requests
 * through scheduleReminders.
 */
package app.reminders

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.content3.ProjectTagProvider
import app.database.DatabaseFactory
import di.ComponentProvider as Provider
import app.events.EventConfigHolder
import app.installation.LocalStorageResolver
import app.localization.translate
import app.localization.translateOrNull
import app.notifications.NotificationSettingsChecker
import app.observable.ObservableSet
import app.schedule.data.ScheduleDataSource
import app.settings.ProjectSettings
import app.timezone.TimeZoneProvider
import app.translation.TextTranslator
import com.allevan.event.reminders.notifications.NotificationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import permissions.AuthorizationStatus
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class ScheduleRemindersService(
    service: WorkManagerImpl,
    private val scope: CoroutineScope,
    private val dispatcher: ProjectTagProvider,
    private val timeZoneProvider: TimeZoneProvider,
    private val localizer: TextTranslator,
    private val configRepository: EventConfigHolder,
    private val scheduleDataSource: ScheduleDataSource,
    private val databaseProvider: Provider<LocalStorageResolver>,
    private val notificationSettingsChecker: NotificationSettingsChecker,
    private val timeOffsetProvider: ObservableSet<Long>
) : ScheduleRemindersStep {

    /**
     * Held as the WorkManager interface, it serves both for cancelAllWork and as the enqueue
     * target passed to scheduleReminders.
     */
    private val workManager: WorkManager = service
    /**
     * This is the inner collection started by the latest config emission; it is cancelled before a
     * replacement is launched, so one collector at a time reacts to offset changes.
     */
    private var reminderJob: Job? = null

    /**
     * Enqueues one NotificationWorker per saved timed item whose reminder moment is not more than
     * 10 seconds past, delayed by the seconds between now and the start minus reminderOffset
     * minutes.
     */
    private suspend fun scheduleReminders(reminderOffset: Int, workSpec: WorkManager) {
        val myPersistedEventIds = getDatabase().mySchedule().savedItems.ids().toList()
        val myActiveTimedScheduleItems = scheduleDataSource.timedScheduleItems(myPersistedEventIds).first()

        for (scheduleItem in myActiveTimedScheduleItems) {
            // now is read per item, so each delay reflects time spent on earlier iterations.
            val now = ZonedDateTime.now()
            val startZonedDateTime = scheduleItem.time.start ?: continue
            if (startZonedDateTime.isBefore(now)) continue

            val diffSeconds = Duration.between(
                now,
                startZonedDateTime.withZoneSameInstant(timeZoneProvider.zoneId())
            ).seconds

            // For example, a start 3600 s away with offset 15 gives 3600 - 900 = 2700 s of delay,
            // while offset 90 gives -1800, so the item is skipped.
            val secondsBefore = diffSeconds - reminderOffset.toLong() * 60

            // Skip items whose reminder time has already passed
            if (secondsBefore < -10) continue

            val eventId = scheduleItem.item.id
            val scheduleItemTitleKey = scheduleItem.item.title
            val title = localizer.translateOrKey(scheduleItemTitleKey)
            // If no configured interval matches reminderOffset, or its message does not translate,
            // notificationMessage is null and no work request is built for the item.
            val config = configRepository.configFlow.value
            // The message template holds a "%@" placeholder for the item title
            val notificationMessage = localizer
                .translateOrNull(
                    config
                        ?.reminders
                        ?.timeIntervals
                        ?.find { it.minutes == reminderOffset }
                        ?.message
                )
                ?.replaceFirst("%@", title)

            if (notificationMessage != null) {
                val data = workDataOf(
                    "key.title" to notificationMessage,
                    "key.scheduleItemId" to eventId
                )

                // Every request carries the shared tag together with the message and item id as
                // input data.
                val notification = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInitialDelay(secondsBefore, TimeUnit.SECONDS)
                    .setInputData(data)
                    .addTag("tag.scheduleReminders")
                    .build()

                workSpec.enqueue(notification)
            }
        }
    }

    /**
     * Only persists the offset; scheduling follows from the offset flow collected by onFinished.
     */
    override fun onStep(offset: Int) {
        getDatabase().reminderOffset.set(offset)
    }

    override fun onFinished() {
        // collectLatest cancels handling of an older config when a newer one arrives.
        scope.launch {
            configRepository.configFlow
                .filterNotNull()
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .collectLatest { reminderConfig ->
                    reminderJob?.cancel()
                    reminderJob = scope.launch {
                        val reminderOffsetFlow = getDatabase().reminderOffset.flow

                        // Combining with time-offset changes re-runs the block whenever that set
                        // changes, keeping the latest stored offset; all enqueued work is
                        // cancelled first, so the block rebuilds reminders from scratch.
                        reminderOffsetFlow.combine(timeOffsetProvider.changes()) { reminderOffset, _ -> reminderOffset }
                            .collectLatest { reminderOffset ->
                                workManager.cancelAllWork()

                                if (reminderOffset != null) {
                                    val validOffsets = reminderConfig.reminders?.timeIntervals?.map { it.minutes }?.sorted()
                                        ?: emptyList()
                                    var actualReminderOffset = reminderOffset
                                    // The value snaps to the smallest configured interval at or
                                    // above it, else the largest, else -1; intervals [5, 15, 60]
                                    // turn 20 into 60 and 90 into 60, and no intervals give -1.
                                    if (actualReminderOffset !in validOffsets) {
                                        actualReminderOffset =
                                            validOffsets.firstOrNull { it >= actualReminderOffset }
                                                ?: validOffsets.lastOrNull()
                                                        ?: -1
                                    }
                                    getDatabase().reminderOffset.set(actualReminderOffset)
                                }

                                // The offset as emitted is used here, not the snapped value; a
                                // negative offset such as -1 schedules nothing.
                                if (notificationSettingsChecker.authorizationStatus() is AuthorizationStatus.Authorized &&
                                    reminderOffset != null && reminderOffset >= 0
                                ) {
                                    scheduleReminders(reminderOffset, workSpec = workManager)
                                }
                            }
                    }
                }
        }
    }

    /**
     * Settings are resolved for the provider's current project on every call, so each use follows
     * whatever project is returned at that moment.
     */
    private fun getDatabase(): ProjectSettings = DatabaseFactory.forProject(databaseProvider.get().project)

}
