/*
 * Backs the reminders selector. Small inner objects give the view read access to the permission
 * state, the project's settings and the event configuration, plus a write path that hands the
 * chosen minutes to the reminders step. hasPermission checks the notification permission according
 * to the SDK level. request asks for that permission with the translated texts of a settings panel
 * and returns the first answer.
 */
package viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.database.DatabaseFactory
import app.device.DeviceInfo
import app.events.EventConfigHolder
import app.installation.LocalStorageResolver
import app.reminders.ScheduleRemindersStep
import app.settings.ProjectSettings
import app.translation.TextTranslator
import com.allevan.event.recipe.EventConfiguration
import di.ComponentProvider
import kotlinx.coroutines.flow.first
import notifications2.NotificationPermissionProvider
import permissions.AuthorizationStatus
import permissions.SettingsPanelConfig

/**
 * The reminders selector's state: the configured intervals, the stored choice, the notification
 * permission, and the choice handed to the reminders step (which stores it and reschedules).
 */
class RemindersViewModel(
    private val configHolder: EventConfigHolder,
    private val storage: ComponentProvider<LocalStorageResolver>,
    private val step: ScheduleRemindersStep,
    private val deviceInfo: DeviceInfo,
    private val permissions: NotificationPermissionProvider,
    private val strings: TextTranslator,
) : ViewModel() {
    /** The user's choice, in minutes before an item's start (-1 for off). */
    val selection = Selection()

    /** The notification permission as the app last knew it. */
    val status = Status()

    /** The project's settings, where the chosen offset is kept. */
    val prefs = Prefs()

    /** The event configuration (its reminders' intervals and default). */
    val config = Config()

    inner class Selection {
        // Only forwards the minutes to step.onStep; the choice is not held in this view model.
        fun set(minutes: Int) = step.onStep(minutes)
    }

    inner class Status {
        fun get(): AuthorizationStatus = permissions.permissionState
    }

    inner class Prefs {
        /**
         * Resolves the storage provider on every call, so the settings follow whichever project is
         * current at that moment.
         */
        fun get(): ProjectSettings = DatabaseFactory.forProject(storage.get().project)
    }

    inner class Config {
        /**
         * Reads the holder's current value and returns null when the flow holds none.
         */
        fun get(): EventConfiguration? = configHolder.configFlow.value
    }

    /** Whether the app may post notifications now (from Android 13 on, the runtime permission). */
    fun hasPermission(context: Context): Boolean =
        if (deviceInfo.sdkVersion >= 33) {
            // POST_NOTIFICATIONS is a runtime permission from API 33 on, so it is checked directly
            // there.
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            // Below API 33 there is no runtime permission to check, so only whether the user
            // turned the app's notifications off decides.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * Asks for the notification permission; a refusal offers the settings panel. The first answer
     * counts.
     */
    suspend fun request(activity: FragmentActivity): Boolean? {
        val settingsPanel = SettingsPanelConfig(
            strings.translate("event.reminders.notifications_denied.title"),
            strings.translate("event.reminders.notifications_denied.message"),
            strings.translate("common.settings"),
            strings.translate("common.cancel"),
            permissions.getSettingsIntent(activity),
        )
        // first suspends until the permission flow emits once and then stops collecting, so later
        // answers are ignored.
        return permissions.requestPermission(activity, settingsPanel).first()
    }
}

