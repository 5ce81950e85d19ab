/*
 * Reports a location permission status as an analytics event: track logs "permission/location"
 * with a single entry whose key comes from AnalyticsKeys.nameKey and whose value is the status as
 * text.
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

/**
 * The location permission's state as the map's my-location button finds it before asking, tracked
 * as NotificationPermissionEvent tracks the notification permission's.
 */
public final class LocationPermissionEvent implements EventPayload {
    public final AuthorizationStatus authorizationStatus;

    /**
     * A null status throws at construction, so track always has a value to compare.
     */
    public LocationPermissionEvent(@NotNull AuthorizationStatus authorizationStatus) {
        Intrinsics.checkNotNullParameter(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override // EventPayload
    public void track(@NotNull EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Compared by equality with the Authorized and Denied singletons; any other status gives
        // "Not determined", which, unlike the other two values, is capitalised and has a space.
        String status = Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.Authorized.INSTANCE)
                ? "authorized"
                : Intrinsics.areEqual(this.authorizationStatus, AuthorizationStatus.Denied.INSTANCE)
                    ? "denied"
                    : "Not determined";
        provider.logEvent(new AnalyticsEvent("permission/location"), MapsKt.mapOf(new Pair<>(AnalyticsKeys.nameKey(AnalyticsKey.Companion), status)));
    }
}
