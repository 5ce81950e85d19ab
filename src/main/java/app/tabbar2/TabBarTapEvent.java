/*
 * Analytics payload for a tap on a tab-bar item. It carries only the item name, and that name
 * alone decides equality, hashing and the text form.
 */
package app.tabbar2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsKey;
import app.analytics.AnalyticsKeyKt;
import app.analytics.EventPayload;

import app.analytics.provider.EventProvider;

import app.collections.Intrinsics;
import app.utils.StringBuilderUtilsKt;

import app.lang.Pair;

import app.lang.collections.MapsKt;

public final class TabBarTapEvent implements EventPayload {
	public final String itemName;
	
	public TabBarTapEvent(String itemName) {
		Intrinsics.checkNotNullParameter(itemName, "itemName");
		this.itemName = itemName;
	}
	
	@Override
	public final void onSend(EventProvider eventProvider) {
		Intrinsics.checkNotNullParameter(eventProvider, "provider");
		// Sends one event named tab_bar/tab_tap with a single-entry map from the key made by
		// AnalyticsKeyKt.create to the item name.
		eventProvider.send(new AnalyticsEvent("tab_bar/tab_tap"), MapsKt.mapOf(new Pair(AnalyticsKeyKt.create(AnalyticsKey.Companion), this.itemName)));
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TabBarTapEvent)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.itemName, ((TabBarTapEvent) obj).itemName)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// The constructor rejects a null name, so hashing it here cannot throw.
		return this.itemName.hashCode();
	}
	
	@Override
	public final String toString() {
		// For the item name Home this yields TabBarTapEvent(itemName=Home).
		return StringBuilderUtilsKt.appendToString(new StringBuilder("TabBarTapEvent(itemName="), this.itemName, ")");
	}
}
