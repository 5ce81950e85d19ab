/*
 * Records a top bar button tap: track logs a "top_bar/button_tap" event whose name attribute is
 * the tapped item's name, and equality, hashing and text form all depend on that one possibly null
 * name.
 */
package app.events2;

import kotlin.jvm.internal.Intrinsics;

import app.utils.StringBuilderUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import tracking.AnalyticsKeys;
import analytics.EventPayload;

import tracking.EventProvider;

public final class TopBarTapEvent implements EventPayload {

    public final String itemName;

    public TopBarTapEvent(String str) {
        this.itemName = str;
    }

    @Override // EventPayload
    public void track(@NotNull EventProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        AnalyticsEvent coreEvent = new AnalyticsEvent("top_bar/button_tap");
        Map<AnalyticsKey, String> map = new LinkedHashMap<>();
        String str = this.itemName;
        // A null item name still logs the event, just with an empty attribute map.
        if (str != null) {
            map.put(AnalyticsKeys.nameKey(AnalyticsKey.Companion), str);
        }
        provider.logEvent(coreEvent, map);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopBarTapEvent)) {
            return false;
        }
        TopBarTapEvent other = (TopBarTapEvent) o;
        if (!Intrinsics.areEqual(this.itemName, other.itemName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.itemName;
        // A null name hashes to 0, matching equals, which treats two null names as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        // Builds text such as TopBarTapEvent(itemName=Search) from the prefix, the name and the
        // closing parenthesis.
        return StringBuilderUtilsKt.appendToString(new StringBuilder("TopBarTapEvent(itemName="), this.itemName, ")");
    }
}
