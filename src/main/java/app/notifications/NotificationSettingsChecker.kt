package app.notifications

/** The notification permission under the name the reminders service checks it by. */
typealias NotificationSettingsChecker = notifications2.NotificationPermissionProvider
