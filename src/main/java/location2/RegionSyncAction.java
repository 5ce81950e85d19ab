package location2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.list.viewmodel.ListRow;

import app.region.RegionRouter;

/**
 * Runs one of two deferred actions chosen by kind: 0 loads regions into a router, any other value
 * passes a list item to a callback.
 */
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
        this(0, regions, router);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = (List) this.receiver;
                Intrinsics.checkNotNullParameter(list, "$regions");
                RegionRouter regionRouter = (RegionRouter) this.argument;
                Intrinsics.checkNotNullParameter(regionRouter, "$this_with");
                // An empty region list is skipped, so the router is never asked to load nothing.
                if (!list.isEmpty()) {
                    regionRouter.loadRegions(list, null);
                }
                return Unit.INSTANCE;
            default:
                ListRow.ListItem listItem = (ListRow.ListItem) this.argument;
                Intrinsics.checkNotNullParameter(listItem, "$itemData");
                ((Function1) this.receiver).invoke(listItem);
                return Unit.INSTANCE;
        }
    }
}
