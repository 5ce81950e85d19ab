package app.search2;

import kotlin.jvm.internal.Intrinsics;
import comparison.Comparisons;

import com.allevan.event.scheduleItem.ui.timeline.Timeline.TimelineEvent;
import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.Comparator;
import java.util.Locale;

import lang.Pair;

/**
 * Runs the primary comparator first and falls back to a title comparison only when it reports a
 * tie.
 */
public final class TieBreakComparator implements Comparator {
    public final int variant;
    public final Comparator primary;

    public TieBreakComparator(Comparator comparator, int i) {
        this.variant = i;
        this.primary = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                int compare = this.primary.compare(obj, obj2);
                // Variant 0 expects pairs whose second value is a SearchEntry, and breaks ties by
                // that entry's view-data title.
                return compare != 0 ? compare : Comparisons.compareValues(((SearchEntry) ((Pair) obj).second).viewData.getTitle(), ((SearchEntry) ((Pair) obj2).second).viewData.getTitle());
            default:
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
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    entryTitle = lowerCase;
                } else {
                    // A null title stays null and is left to compareValues to place.
                    entryTitle = null;
                }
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
