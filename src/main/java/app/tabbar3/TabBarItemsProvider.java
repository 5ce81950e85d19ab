/*
 * Returns a new array on each call, so combined emissions never share one; three flows give three
 * null slots.
 */
package app.tabbar3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import com.allevan.lorroren.tabBar.TabBarData;

/** Allocates the array that receives one item per source flow. */
public final class TabBarItemsProvider extends Lambda<TabBarData.Item[]> implements Function0<TabBarData.Item[]> {
    public final Flow[] flows;

    public TabBarItemsProvider(Flow[] flows) {
        super(0);
        this.flows = flows;
    }

    @Override
    public final TabBarData.Item[] invoke() {
        // An empty flows array gives a zero-length array.
        return new TabBarData.Item[flows.length];
    }
}
