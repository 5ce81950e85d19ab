package tickets.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import app.locations.list.ListRow;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

// The kinds R8 merged into ItemPredicate whose owners are not in the build: kind 1 (a location list's
// filter of the rows not in a set of ids) and the default (the timeline's same-item check); moved
// here, out of the build, until those owners come in. ItemPredicate keeps kind 0, the tickets
// screen's logout button, as its default.
final class ItemPredicateUnusedKinds {
    static Object invoke(int kind, Object reference, Object obj) {
        switch (kind) {
            case 1: {
                ListRow listRow = (ListRow) obj;
                // Rows that are not location items never match, whatever their content.
                ListRow.LocationListItem item = null;
                if (listRow instanceof ListRow.LocationListItem) {
                    item = (ListRow.LocationListItem) listRow;
                }
                if (item == null) {
                    return false;
                }
                // True only for location rows whose id is not in the set, for example to keep rows
                // that are not yet favorites.
                return !((Set) this.reference).contains(item.id);
            }
            default: {
                TimelineAdapter.TimelineEvent oldItem = (TimelineAdapter.TimelineEvent) obj;
                TimelineAdapter.TimelineEvent newItem = (TimelineAdapter.TimelineEvent) this.reference;
                Intrinsics.checkNotNullParameter(newItem, "$newItem");
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                TimelineAdapter.TimelineDiffer.INSTANCE.getClass();
                // Two events count as the same item when their ids are equal; their content is not
                // compared.
                return oldItem.id == newItem.id;
            }
        }
    }
}
