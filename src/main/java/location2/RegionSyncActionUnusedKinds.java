/*
 * Holds a receiver function and its argument; invoke casts the argument to a list item, checks
 * that it is non-null, passes it to the receiver and returns Unit.
 */
package location2;

import app.list.viewmodel.ListRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// The lambda kind R8 merged into RegionSyncAction whose owner (app/list/OutlinedListItem, kind 1: a
// list item's select handler) is left out of the build; moved here until it comes in.
// RegionSyncAction keeps kind 0 (the regions repository's reload of the regions into the router).
final class RegionSyncActionUnusedKinds {
    final Object receiver;
    final Object argument;

    RegionSyncActionUnusedKinds(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    Object invoke(int kind) {
        // Every kind reaches the default branch, so the value of kind does not change the call.
        switch (kind) {
            default:
                ListRow.ListItem listItem = (ListRow.ListItem) this.argument;
                // A null argument fails this check before the receiver runs; an argument that is
                // not a ListItem has already failed the cast above.
                Intrinsics.checkNotNullParameter(listItem, "$itemData");
                ((Function1) this.receiver).invoke(listItem);
                return Unit.INSTANCE;
        }
    }
}
