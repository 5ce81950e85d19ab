/*
 * Orders Pairs by their first value in descending order by passing the operands to compareValues
 * swapped; for firsts 3 and 5, compareValues(5, 3) is positive, so 5 sorts ahead.
 */
package app.search2;

import kotlin.comparisons.ComparisonsKt;


import java.util.Comparator;

import kotlin.Pair;

public final class SortKeyComparator implements Comparator {
    public final int sortKey;

    public SortKeyComparator(int i) {
        this.sortKey = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Every sortKey value reaches the same branch.
        switch (this.sortKey) {
            default:
            case 0:
                return ComparisonsKt.compareValues((Comparable) ((Pair) obj2).getFirst(), (Comparable) ((Pair) obj).getFirst());
        }
    }
}
