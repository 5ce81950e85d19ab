/*
 * Uses List.hashCode, so equal lists in the same order add the same hash; a null list throws
 * NullPointerException.
 */
package hashing;

import java.util.List;

/**
 * A hashCode step for a list field: adds the list's hash to the running value and multiplies by
 * the factor (31).
 */
public final class ListHasher {
    private ListHasher() {
    }

    public static int combineList(List<?> list, int acc, int mul) {
        return (acc + list.hashCode()) * mul;
    }
}
