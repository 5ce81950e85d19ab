/*
 * Logs the notification permission state as a "permission/notifications" event whose single name
 * attribute is a text form of the stored authorization status.
 */
package app.events2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import permissions.AuthorizationStatus;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import tracking.AnalyticsKeys;
import analytics.EventPayload;

import tracking.EventProvider;

import java.util.Map;

public final class NotificationPermissionEvent implements EventPayload {
    public final AuthorizationStatus authorizationStatus;

    public NotificationPermissionEvent(@NotNull AuthorizationStatus authorizationStatus) {
        Intrinsics.checkNotNullParameter(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override // EventPayload
    public void track(@NotNull EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        AnalyticsEvent coreEvent = new AnalyticsEvent("permission/notifications");
        AnalyticsKey.Companion companion = AnalyticsKey.Companion;
        AnalyticsKey nameKey = AnalyticsKeys.nameKey(companion);
        // Authorized maps to "authorized" and Denied to "denied"; any other status falls through
        // to "Not determined", sent with its capital letter and space exactly as written.
        String string = Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.Authorized.INSTANCE)
                ? "authorized"
                : Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.Denied.INSTANCE)
                    ? "denied"
                    : "Not determined";
        Pair entry = new Pair<>(nameKey, string);
        // The attribute map has exactly one entry, so the event is logged with a name even when
        // the status is undetermined.
        Map mapOf = MapsKt.mapOf(entry);
        provider.logEvent(coreEvent, mapOf);
    }
}
