/*
 * Sorts SearchEntry.ViewData items by title in ascending order through Kotlin's compareValues,
 * which places a null title before any non-null one.
 */
package app.search2;

import kotlin.comparisons.ComparisonsKt;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.Comparator;

public final class SearchEntryViewDataComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = ComparisonsKt.compareValues(((SearchEntry.ViewData) first).getTitle(), ((SearchEntry.ViewData) second).getTitle());
        return i;
    }
}
