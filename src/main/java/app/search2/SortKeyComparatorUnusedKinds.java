/*
 * Orders two schedule items by their start times, whatever key it was built with: compare casts
 * both arguments to TimedScheduleItem and passes their start times to Comparisons.compareValues.
 */
package app.search2;

import comparison.Comparisons;

import com.allevan.event.data.TimedScheduleItem;

// SortKeyComparator's keys that nothing in the build constructs (R8 merged them with the search
// results' order by score, key 0): key 1 and the default one, schedule items by start time. They
// wait here, out of the build, for their owner (the schedule's timeline).
final class SortKeyComparatorUnusedKinds {
    /**
     * Set once in the constructor and read on every call to choose the switch branch.
     */
    final int sortKey;

    SortKeyComparatorUnusedKinds(int i) {
        this.sortKey = i;
    }

    /**
     * Either argument that is not a TimedScheduleItem fails its cast with ClassCastException
     * before any comparison runs.
     */
    int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 1:
                // Case 1 sorts schedule items by start time, earliest first.
                return Comparisons.compareValues(((TimedScheduleItem) obj).startTime, ((TimedScheduleItem) obj2).startTime);
            default:
                // Any other key falls back to the start-time order.
                return Comparisons.compareValues(((TimedScheduleItem) obj).startTime, ((TimedScheduleItem) obj2).startTime);
        }
    }
}
