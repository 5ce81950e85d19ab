/*
 * Orders list items by their nullable order field, handing the two order values to the comparator
 * supplied by the caller.
 */
package app.list.viewmodel;

import java.util.Comparator;

public final class ListItemComparator implements Comparator {

    // 0 compares list items by order; kind 1 waits in ListItemComparatorUnusedKinds
    public final int kind;

    public final Comparator delegate;

    public ListItemComparator(Comparator orderComparator) {
        this.kind = 0;
        this.delegate = orderComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The default label shares case 0, so every kind value, known or not, runs the order
        // comparison; both arguments must be ListItem rows or the casts throw.
        switch (this.kind) {
            default:
            case 0:
                return this.delegate.compare(((ListRow.ListItem) obj).order, ((ListRow.ListItem) obj2).order);
        }
    }
}
