/*
 * Implements the command that opens the system notification settings. createDefault asks
 * NotificationPermissionService for the settings Intent, starts it from the stored Context and
 * returns a ValueFlowOperator holding true. create ignores its parameters and delegates to
 * createDefault.
 */
package notifications;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.Intent;

import com.allevan.lorroren.commands.CommandInfo;

import app.schedule4.ValueFlowOperator;

import app.commands.ParameterizedCommandParser;

import permissions.NotificationPermissionService;

public final class OpenNotificationSettingsAction extends ParameterizedCommandParser {
  public static final CommandInfo SETTINGS_COMMAND = new CommandInfo(new CommandInfo.Key("LorroRen.Notifications.Settings"));

  public final Context context;

  public final NotificationPermissionService permissionService;

  public static final class Companion {
  }
  public static final Companion Companion = new Companion();

  public OpenNotificationSettingsAction(Context context, NotificationPermissionService notificationPermissionService) {
    super(1);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(notificationPermissionService, "notificationPermissionService");
    this.context = context;
    this.permissionService = notificationPermissionService;
  }

  @Override
  public ValueFlowOperator createDefault(Fragment card) {
    NotificationPermissionService permissionService = this.permissionService;
    Context context = this.context;
    Intent intentE = permissionService.getSettingsIntent(context);
    // FLAG_ACTIVITY_NEW_TASK
    intentE.addFlags(268435456);
    // Android requires the new-task flag when an activity is started from a Context that is not an
    // Activity. If no activity handles the intent, startActivity throws ActivityNotFoundException,
    // and nothing here catches it.
    context.startActivity(intentE, null);
    Boolean boolValueOf = Boolean.TRUE;
    // Reports true whatever the user does in the settings screen, since nothing waits for a
    // result.
    return new ValueFlowOperator(boolValueOf, 2);
  }

  // The command takes no params (mode 1 always builds the default).
  @Override
  public model.SerializableModel parseParams(kotlinx.serialization.json.JsonElement jsonElement) {
    return null;
  }

  @Override
  public ValueFlowOperator create(model.SerializableModel params, Fragment card) {
    return createDefault(card);
  }
}
