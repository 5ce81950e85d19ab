/*
 * Decides whether two timeline events stand for the same item by comparing their ids only.
 */
package tickets.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import app.locations.list.ListRow;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

// The kind R8 merged into ItemPredicate whose owner is not in the build: the default (the
// timeline's same-item check); moved here, out of the build, until its owner comes in.
// ItemPredicate keeps kind 0, the tickets screen's logout button, as its default, and kind 1 (a
// location list's selector of the rows not in a set of ids).
final class ItemPredicateUnusedKinds {
    /**
     * kind is never tested against a value, so every call takes the default branch; obj is the old
     * item.
     */
    static Object invoke(int kind, Object reference, Object obj) {
        switch (kind) {
            default: {
                // If a value is not a timeline event, this cast throws a ClassCastException before
                // the not-null checks run.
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
