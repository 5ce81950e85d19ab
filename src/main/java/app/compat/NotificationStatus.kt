/*
 * Wraps the app's NotificationManagerCompat, taken once from the context at construction; Checker
 * asks whichever manager it is given whether notifications are enabled, so it needs no instance.
 */
package app.compat

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app show notifications (the opt-in sent with the push registration).
 */
class NotificationStatus(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    object Checker {
        // False when notifications are blocked for the app (or, from Android 13, not yet granted).
        fun isEnabled(manager: NotificationManagerCompat): Boolean = manager.areNotificationsEnabled()
    }
}
