package app.search2;

import comparison.Comparisons;

import com.allevan.event.data.TimedScheduleItem;

import java.util.Comparator;

import lang.Pair;

public final class SortKeyComparator implements Comparator {
    public final int sortKey;

    public SortKeyComparator(int i) {
        this.sortKey = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                // Arguments are swapped, so case 0 sorts pairs by their first value in descending
                // order.
                return Comparisons.compareValues((Comparable) ((Pair) obj2).first, (Comparable) ((Pair) obj).first);
            case 1:
                // Case 1 sorts schedule items by start time, earliest first.
                return Comparisons.compareValues(((TimedScheduleItem) obj).startTime, ((TimedScheduleItem) obj2).startTime);
            default:
                // Any other key falls back to the start-time order.
                return Comparisons.compareValues(((TimedScheduleItem) obj).startTime, ((TimedScheduleItem) obj2).startTime);
        }
    }
}
