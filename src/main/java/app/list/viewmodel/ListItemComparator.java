package app.list.viewmodel;

import java.util.Comparator;

import t0.A_2;

/**
 * Comparator with two modes chosen by constructor.
 */
public final class ListItemComparator implements Comparator {

    // 0 compares list items by order, otherwise the delegate decides with a node-order tie-break
    public final int kind;

    public final Comparator delegate;

    public ListItemComparator(rc.b_2 orderComparator) {
        this.kind = 0;
        this.delegate = orderComparator;
    }

    public ListItemComparator(Comparator comparator) {
        this.kind = 1;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The delegate receives the Integer order values, which may be null.
                return this.delegate.compare(((ListRow.ListItem) obj).order, ((ListRow.ListItem) obj2).order);
            default:
                int compare = this.delegate.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                A_2 node = ((z0.p_2) obj).c;
                // A tie is broken by node order, so only distinct nodes compare unequal.
                return A_2.g0.compare(node, ((z0.p_2) obj2).c);
        }
    }
}
