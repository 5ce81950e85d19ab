/*
 * Analytics payload for a tap on one badge. `track` logs a "badges/badge_click" event through the
 * given provider, with a one-entry map from the badge-id key to `badgeId`. Equality, hashing and
 * the string form depend only on `badgeId`, so two payloads for the same badge compare equal.
 */
package app.badges3;

import text.BuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import app.analytics.AnalyticsKeysKt;
import analytics.EventPayload;
import tracking.EventProvider;

public final class BadgeClick implements EventPayload {

    public final String badgeId;

    public BadgeClick(String badgeId) {
        this.badgeId = badgeId;
    }

    @Override
    public final void track(EventProvider provider) {
        AnalyticsEvent event = new AnalyticsEvent("badges/badge_click");
        AnalyticsKey key = AnalyticsKeysKt.getBadgeId(AnalyticsKey.Companion);
        // The map holds exactly one entry. The key comes from the shared analytics key set, not
        // from a literal string.
        provider.logEvent(event, MapsKt.mapOf(new Pair<>(key, this.badgeId)));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof BadgeClick) && Intrinsics.areEqual(this.badgeId, ((BadgeClick) other).badgeId);
    }

    @Override
    public final int hashCode() {
        return this.badgeId.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendAndBuild(new StringBuilder("BadgeClick(badgeId="), this.badgeId, ")");
    }
}
