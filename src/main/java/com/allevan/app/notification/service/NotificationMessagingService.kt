/*
 * Turns Firebase Cloud Messaging callbacks into app behavior. A message with a notification part
 * becomes a system notification. Tapping it opens MainActivity with the tap target, as a
 * serialized route, and the notification id as extras. A token refresh registers the token on a
 * shared single-thread coroutine scope and adds an app entry to the remote state dispatcher.
 * Dependencies come lazily from AppComponent, so they are resolved on first use.
 */
package com.allevan.app.notification.service

import app.di.get

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allevan.app.MainActivity
import com.allevan.app.R
import com.allevan.lorroren.navigation.route.Route
import app.device.DeviceInfo as DeviceStore
import remotestate.AppRemoteStateEntry
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.error
import logging.info
import logging.warn
import navigation.DeepLinkResolver
import notification.PushRegistrar
import app.remotestate.RemoteStateDispatcher

class NotificationMessagingService : FirebaseMessagingService() {

    private val deviceStore: DeviceStore by lazy { AppComponent.get().get() }
    private val routeResolver: DeepLinkResolver by lazy { AppComponent.get().get() }
    /**
     * Token registration runs on this named scope, so the work continues after onNewToken returns.
     */
    private val scope: CoroutineScope by lazy {
        AppComponent.get().get("singleThreadScope")
    }
    private val json: Json by lazy { AppComponent.get().get() }

    override fun onMessageReceived(message: RemoteMessage) {
        AppComponent.get().logger().info("Notification Message received")

        // Data-only messages, which have no notification block, produce no notification here.
        if (message.notification != null) {

            val title = message.notification?.title
            val body = message.notification?.body
            val notificationId = message.data["notification_id"]
            val deeplink = message.data["onTap"]
            // A payload that is not a serialized route is handed to the deep link resolver
            val route: Route? = deeplink?.let {
                try {
                    json.decodeFromString(Route.serializer(), deeplink)
                } catch (t: Throwable) {
                    AppComponent.get().logger().warn("Couldn't resolve route", t)
                    // Returning null falls through to the resolver below; if the final route is
                    // null, the tap intent carries no onTap extra.
                    null
                } ?: routeResolver.resolveRoute(deeplink, null)
            }

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notify_greenroom)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            val newIntent = Intent(this, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                putExtras(
                    Bundle().apply {
                        if (route != null) {
                            putString("onTap", AppComponent.get().get<Json>().encodeToString(Route.serializer(), route))
                        }
                        if (notificationId != null) putString("notification_id", notificationId)
                    }
                )
            }

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
            // PendingIntent, whose extras are replaced by the latest message.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, newIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            notification.setContentIntent(pendingIntent)

            // A fixed id means each new notification replaces the one already shown instead of
            // stacking.
            val id = 0
            notificationManager.notify(id, notification.build())
        }
    }

    override fun onNewToken(newToken: String) {
        AppComponent.get().logger().info("Refreshed Firebase FCM token")

        val registrar: PushRegistrar = AppComponent.get().get()
        // setToken runs before the registration flow is observed; collect() with no action only
        // drives the flow until it completes.
        scope.launch {
            registrar.setToken(newToken)
            registrar.observeRegistration(newToken)
                .collect()
        }

        // This runs right away on the callback thread, without waiting for the registration
        // coroutine to finish.
        AppRemoteStateEntry(
            applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
            deviceStore
        ).addToRemoteState(AppComponent.get().get<RemoteStateDispatcher>())
    }

    override fun onSendError(message: String, error: Exception?) {
        // The error may be null, in which case the message text shows "null" and no throwable is
        // attached.
        AppComponent.get().logger().error("Error $message happened: $error", error)
    }

    companion object
}
