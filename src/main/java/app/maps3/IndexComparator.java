/*
 * Orders LocationData objects by their order field, handing both Integer values to the wrapped
 * comparator, which decides the direction and how ties compare.
 */
package app.maps3;

import app.maps2.LocationData;


import java.util.Comparator;

public final class IndexComparator<T> implements Comparator {
    public final Comparator comparator;

    public IndexComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        LocationData l1 = (LocationData) o1;
        Integer i1 = l1.order;
        LocationData l2 = (LocationData) o2;
        Integer i2 = l2.order;
        return this.comparator.compare(i1, i2);
    }
}
