/*
 * Wraps a region load as a no-argument callback: invoking it hands the captured region list to the
 * captured RegionRouter, and does nothing when the list is empty.
 */
package location2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.region.RegionRouter;

public final class RegionSyncAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public RegionSyncAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    // the regions repository's reload: load the regions into the router
    public RegionSyncAction(List regions, RegionRouter router) {
        // Stores the list as receiver and the router as argument under kind 0, matching the order
        // in which invoke reads them back.
        this(0, regions, router);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 1 (a list item's select handler) waits in RegionSyncActionUnusedKinds
        switch (this.kind) {
            default:
                List list = (List) this.receiver;
                Intrinsics.checkNotNullParameter(list, "$regions");
                RegionRouter regionRouter = (RegionRouter) this.argument;
                Intrinsics.checkNotNullParameter(regionRouter, "$this_with");
                // An empty list skips loadRegions entirely, so the router is left untouched; when
                // it is called, null is passed as the second argument.
                if (!list.isEmpty()) {
                    regionRouter.loadRegions(list, null);
                }
                return Unit.INSTANCE;
        }
    }
}
