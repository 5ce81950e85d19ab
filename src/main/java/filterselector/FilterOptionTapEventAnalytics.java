/*
 * Builds the analytics payload for a tap on a filter option and sends it as a "filter_select"
 * event. The constructor checks the three labels for null and stores them, along with a
 * key-to-value map that is built once. track hands that map to the provider unchanged. equals,
 * hashCode and toString cover the three labels plus screenName.
 */
package filterselector;

import kotlin.jvm.internal.Intrinsics;
import app.utils.StringBuilderUtilsKt;

import hashing.HashCombiner;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.AnalyticsKeys;
import analytics.EventPayload;

import tracking.EventProvider;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import java.util.LinkedHashMap;

public final class FilterOptionTapEventAnalytics implements EventPayload {

    public final String filterId;
    public final String filterLabel;
    /**
     * Insertion-ordered map of option label, filter label and filter id, in that order;
     * linkedMapOf keeps this order for the provider.
     */
    public final LinkedHashMap<AnalyticsKey, Object> options;
    public final String optionLabel;
    public final String screenName;

    public FilterOptionTapEventAnalytics(final String optionLabel, final String filterLabel, final String filterId) {

        Intrinsics.checkNotNullParameter(optionLabel, "optionLabel");
        Intrinsics.checkNotNullParameter(filterLabel, "filterLabel");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        this.optionLabel = optionLabel;
        this.filterLabel = filterLabel;
        this.filterId = filterId;
        // screenName is null for every instance this constructor makes and is not put into
        // options, so it only takes part in equals, hashCode and toString.
        this.screenName = null;
        final Pair[] options = new Pair[3];
        final AnalyticsKey.Companion companion = AnalyticsKey.Companion;
        final AnalyticsKey optionLabelKey = AnalyticsKeys.optionLabel(companion);
        options[0] = new Pair<>(optionLabelKey, optionLabel);
        final AnalyticsKey filterLabelKey = AnalyticsKeys.filterLabel(companion);
        options[1] = new Pair<Object, Object>(filterLabelKey, filterLabel);
        final AnalyticsKey filterIdKey = AnalyticsKeys.filterId(companion);
        options[2] = new Pair<Object, Object>(filterIdKey, filterId);
        this.options = MapsKt.linkedMapOf(options);
    }

    @Override
    public final void track(final EventProvider eventProvider) {

        // The event name is fixed; only the map built in the constructor varies between payloads,
        // and the same map object is passed on each call.
        Intrinsics.checkNotNullParameter(eventProvider, "provider");
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        eventProvider.logEvent(new AnalyticsEvent("filter_select"), this.options);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterOptionTapEventAnalytics)) {
            return false;
        }

        FilterOptionTapEventAnalytics eventAnalytics = (FilterOptionTapEventAnalytics) o;
        // Labels are compared first, then filterId, then screenName; Intrinsics.areEqual treats
        // two nulls as equal, which lets the null screenName fields match.
        if (Intrinsics.areEqual(this.optionLabel, eventAnalytics.optionLabel)) {
            if (!Intrinsics.areEqual(this.filterLabel, eventAnalytics.filterLabel)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.filterId, eventAnalytics.filterId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.screenName, eventAnalytics.screenName)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        final int hashCode = this.optionLabel.hashCode();
        // Starts from optionLabel's hash times 31, then folds in filterLabel and filterId through
        // HashCombiner.combine with multiplier 31; screenName, null here, adds 0.
        final int combined = HashCombiner.combine(this.filterLabel, hashCode * 31, 31);
        final int withFilterId = HashCombiner.combine(this.filterId, combined, 31);
        int hashCode2 = 0;
        final String screenName = this.screenName;
        if (screenName != null) {
            hashCode2 = screenName.hashCode();
        }
        return withFilterId + hashCode2;
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder("FilterOptionTapEventAnalytics(optionLabel=");
        sb.append(this.optionLabel);
        sb.append(", filterLabel=");
        sb.append(this.filterLabel);
        sb.append(", filterId=");
        sb.append(this.filterId);
        sb.append(", screenName=");
        // screenName and the closing parenthesis are added by the helper, which also produces the
        // final string.
        return StringBuilderUtilsKt.appendAndBuild(sb, this.screenName, ")");
    }
}
