/*
 * Sorts list items first by the wrapped comparator, then breaks ties by comparing titles
 * lowercased in the stored locale.
 */
package app.list.viewmodel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class LocaleComparator<T> implements Comparator {

    public final Comparator delegate;

    public final Locale locale;

    public LocaleComparator(ListItemComparator listItemComparator, Locale locale) {
        this.delegate = listItemComparator;
        this.locale = locale;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.delegate.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        Locale locale = this.locale;
        // Lowercasing with the stored locale makes the tie-break ignore case: two items with equal
        // order titled "Zoo" and "apple" sort as "apple" and then "zoo".
        String lowerCase = ((ListRow.ListItem) obj).title.toLowerCase(locale);
        String lowerCase2 = ((ListRow.ListItem) obj2).title.toLowerCase(locale);
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }

}
