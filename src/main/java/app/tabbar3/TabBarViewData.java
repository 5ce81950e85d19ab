/*
 * Holds the tab bar's view state: a selected index and the list of items. Equality, hash and
 * string form are based on both fields. A second constructor takes the index from layout data.
 */
package app.tabbar3;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.tabBar.TabBarData;

import java.util.List;

public final class TabBarViewData {
    public final int selectedIndex;
    public final List<TabBarData.Item> items;

    /**
     * Only items is null-checked. The index is not checked against the list's size.
     */
    public TabBarViewData(int i, List<TabBarData.Item> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedIndex = i;
        this.items = items;
    }

    /** The tabs shown with the layout data's default tab selected first. */
    public TabBarViewData(com.allevan.lorroren.tabBar.TabBarLayoutData layoutData, List<TabBarData.Item> items) {
        // The default tab index is read once, here, so later changes to layoutData do not reach
        // this object.
        this(layoutData.getDefaultTabIndex(), items);
    }

    /** The index of the tab selected first, as the tab bar screen reads it. */
    public int getInitialIndex() {
        return selectedIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabBarViewData)) {
            return false;
        }
        TabBarViewData tabBarViewData = (TabBarViewData) obj;
        // Two instances are equal only when the indexes match and the lists are equal element by
        // element, in order.
        if (this.selectedIndex != tabBarViewData.selectedIndex || !Intrinsics.areEqual(this.items, tabBarViewData.items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With index 2 the result is 2 * 31 = 62 plus the list's hash.
        return this.items.hashCode() + (Integer.hashCode(this.selectedIndex) * 31);
    }

    public String toString() {
        return "TabBarViewData(selectedIndex=" + this.selectedIndex + ", items=" + this.items + ")";
    }
}
