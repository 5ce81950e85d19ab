/*
 * Orders Pairs with the wrapped primary comparator and, only on a tie, by the title of the
 * SearchEntry held as each pair's second value, ascending with null titles first. For example, two
 * pairs the primary ranks equal, titled "Park" and "Bay", come out Bay then Park.
 */
package app.search2;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.Comparator;

import kotlin.Pair;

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
            default:
            case 0:
                int compare = this.primary.compare(obj, obj2);
                return compare != 0 ? compare : ComparisonsKt.compareValues(((SearchEntry) ((Pair) obj).getSecond()).viewData.getTitle(), ((SearchEntry) ((Pair) obj2).getSecond()).viewData.getTitle());
        }
    }
}
