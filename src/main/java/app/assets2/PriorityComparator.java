/*
 * Orders assets by their priority field through the delegate, with the two arguments swapped,
 * which reverses the delegate's order.
 */
package app.assets2;

import com.allevan.core.asset.recipe.Asset;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
    public final Comparator delegate;

    public PriorityComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // With natural order, priorities 5 and 2 give delegate.compare(2, 5) < 0, so the
        // priority-5 asset sorts first.
        Asset asset = (Asset) obj2;
        Asset asset2 = (Asset) obj;
        return this.delegate.compare(asset.priority, asset2.priority);
    }
}
