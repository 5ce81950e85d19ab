/*
 * A WorkManager worker. doWork reads a message and an item id from its input data and serializes a
 * push route to the schedule item detail into the "onTap" extra of an intent for MainActivity. It
 * then posts an auto-cancelling notification whose tap sends that intent.
 */
package com.allevan.event.reminders.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Posts the reminder of one schedule item (its message in "key.title") on the app's notification
 * channel; tapping it opens the app on that item ("key.scheduleItemId") through the schedule item
 * detail feature.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // Without a message nothing is posted and the work ends as failed.
        val message = inputData.getString("key.title") ?: return Result.failure()
        // A missing id reads as -1 and is still used for the route and the notification.
        val scheduleItemId = inputData.getLong("key.scheduleItemId", -1)
        // For item 42 the params come out as {"id": 42, "analytics": {"screenName":
        // "schedule_detail"}}.
        val onTap = Route.Push(FeatureInfo(DETAIL_KEY, buildJsonObject {
            put("id", JsonPrimitive(scheduleItemId))
            put("analytics", buildJsonObject { put("screenName", JsonPrimitive(SCREEN_NAME)) })
        }))
        // Pending intent matching ignores extras, so FLAG_UPDATE_CURRENT is what puts the newest
        // route into a pending intent reused for the same item.
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            putExtras(Bundle().apply { putString("onTap", Json.encodeToString(Route.serializer(), onTap)) })
        }
        // One pending intent and one notification per item, so reminders of several items stay
        // apart.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, scheduleItemId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, applicationContext.getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_stat_notify_greenroom)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // toInt keeps the low 32 bits, so ids that differ by a multiple of 2^32 share a
        // notification and a pending intent. A later reminder for the same item replaces the
        // notification already shown.
        NotificationManagerCompat.from(applicationContext).notify(scheduleItemId.toInt(), notification)
        return Result.success()
    }

    private companion object {
        val DETAIL_KEY = FeatureKey("Event.ScheduleItemDetail", 1)

        // the screen the opened detail is tracked as
        const val SCREEN_NAME = "schedule_detail"
    }
}
