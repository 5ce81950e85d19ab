/*
 * Declares one call, which builds the intent for the app's notification settings from the given
 * Context.
 */
package permissions;

import android.content.Context;
import android.content.Intent;

/**
 * The notification permission service as the settings command knows it: the intent that opens the
 * system's notification settings of the app. notifications2.NotificationPermissionProvider, which
 * NotificationPermissionModule binds, is this service.
 */
public interface NotificationPermissionService {
    Intent getSettingsIntent(Context context);
}
