/*
 * Holds a comparator wrapper whose only constructor sets kind to 1. compare therefore asks the
 * delegate first, and only on a tie falls back to ordering the items' c values with A_2.g0.
 */
package app.list.viewmodel;

import java.util.Comparator;

import t0.A_2;

// The comparator kind R8 merged into ListItemComparator (a delegate with a semantics node-order
// tie-break) whose owner constructs it nowhere in the tree yet; moved here, out of the build, until
// that owner comes in. ListItemComparator keeps kind 0 (list items by order).
final class ListItemComparatorUnusedKinds {
    static final class ListItemComparator {
        // 0 compares list items by order, otherwise the delegate decides with a node-order tie-break
        final int kind;
        final Comparator delegate;

        public ListItemComparator(Comparator comparator) {
            this.kind = 1;
            this.delegate = comparator;
        }

        /**
         * A non-zero delegate result is returned before any cast, but on a tie both arguments must
         * be z0.p_2, or the casts throw ClassCastException.
         */
        final int compare(Object obj, Object obj2) {
            switch (this.kind) {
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
}
