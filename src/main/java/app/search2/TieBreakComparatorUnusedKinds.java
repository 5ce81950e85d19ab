/*
 * Orders timeline events by a primary comparator first and breaks its ties by title, lower-cased
 * in the root locale. The constructor stores the comparator and the variant, and compare has only
 * a default branch, so every variant follows this same path.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;
import comparison.Comparisons;

import com.allevan.event.scheduleItem.ui.timeline.Timeline.TimelineEvent;

import java.util.Comparator;
import java.util.Locale;

// TieBreakComparator's variant that nothing in the build constructs (R8 merged it with the search
// results' tie break by title, variant 0): the default one, timeline events by title regardless of
// case. It waits here, out of the build, for its owner (the schedule's timeline).
final class TieBreakComparatorUnusedKinds {
    final int variant;
    /**
     * Its non-zero result is returned unchanged, so titles decide only between items it ranks
     * equal.
     */
    final Comparator primary;

    TieBreakComparatorUnusedKinds(Comparator comparator, int i) {
        this.variant = i;
        this.primary = comparator;
    }

    int compare(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                // Example: with the primary returning 0 for titles "Beta" and "alpha", the strings
                // compared are "beta" and "alpha". The second item then sorts first, although a
                // case-sensitive comparison would place "Beta" first.
                int compare2 = this.primary.compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // Any other variant expects TimelineEvent items and breaks ties by their titles
                // without regard to case.
                String entryTitle = ((TimelineEvent) obj).title;
                if (entryTitle != null) {
                    // Locale.ROOT keeps the lower-casing, and so the order, the same whatever the
                    // device locale.
                    String lowerCase = entryTitle.toLowerCase(Locale.ROOT);
                    // The check throws only on null, which String.toLowerCase never returns, so
                    // the lowered title passes through unchanged.
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    entryTitle = lowerCase;
                } else {
                    // A null title stays null and is left to compareValues to place.
                    entryTitle = null;
                }
                // The second title goes through the same lowering, so both sides are compared in
                // one case.
                String entryTitle2 = ((TimelineEvent) obj2).title;
                if (entryTitle2 != null) {
                    String lowerCase2 = entryTitle2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    entryTitle2 = lowerCase2;
                } else {
                    entryTitle2 = null;
                }
                return Comparisons.compareValues(entryTitle, entryTitle2);
        }
    }
}
