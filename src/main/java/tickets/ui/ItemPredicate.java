/*
 * Serves two unrelated callbacks chosen by kind. Kind 1 is a predicate over list rows, and any
 * other kind handles a click for the tickets scan fragment. The reference field holds a Set of ids
 * for kind 1 and the fragment otherwise, so the object passed to the constructor must match its
 * kind or the cast fails.
 */
package tickets.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.view.View;



import kotlin.Unit;

import java.util.Set;

import app.locations.list.ListRow;


public final class ItemPredicate implements Function1 {
    public final int kind;
    public final Object reference;

    public ItemPredicate(Object obj, int i) {
        this.kind = i;
        this.reference = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1: {
                ListRow listRow = (ListRow) obj;
                ListRow.LocationListItem item = null;
                if (listRow instanceof ListRow.LocationListItem) {
                    item = (ListRow.LocationListItem) listRow;
                }
                // Rows that are not location items give false.
                if (item == null) {
                    return false;
                }
                // Gives true only when the row's id is not in the set. For example, with the set
                // {x}, a row with id x gives false and a row with id y gives true.
                return !((Set) this.reference).contains(item.itemId);
            }
            default: {
                View it = (View) obj;
                KProperty<Object>[] properties = TicketsScanFragment.delegatedProperties;
                TicketsScanFragment fragment = (TicketsScanFragment) this.reference;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The clicked view is only null-checked, and the fragment carries out the action.
                // Unit is returned because Function1 must yield a value.
                fragment.onActionClicked();
                return Unit.INSTANCE;
            }
        }
    }
}
