package app.tabbar3;

import runtime.Lambda;
import functions.Loader;

import flow.Flow;

import com.allevan.lorroren.tabBar.TabBarData;

/** Allocates the array that receives one item per source flow. */
public final class TabBarItemsProvider extends Lambda<TabBarData.Item[]> implements Loader<TabBarData.Item[]> {
    /**
     * Source flows whose count fixes the size of the item array.
     */
    public final Flow[] flows;

    public TabBarItemsProvider(Flow[] flows) {
        super(0);
        this.flows = flows;
    }

    @Override
    public final TabBarData.Item[] load() {
        // A new empty array on each call, with length equal to the number of flows, one slot per
        // flow.
        return new TabBarData.Item[flows.length];
    }
}
