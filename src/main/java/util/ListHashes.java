/*
 * One step of a field-by-field hash: with acc 1 and mul 31 it gives (1 + list hash) × 31, and int
 * overflow wraps around.
 */
package util;

import java.util.List;

/**
 * A hashCode step for a list field: adds the list's hash to the running value and multiplies by
 * the factor (31).
 */
public final class ListHashes {
    private ListHashes() {
    }

    public static int hashList(List<?> list, int acc, int mul) {
        return (acc + list.hashCode()) * mul;
    }
}
