/*
 * Folds one long into an int hash: value 5, acc 0 and mul 31 give 155, and overflow wraps.
 */
package primitives;

/**
 * A hashCode step for a long field: adds its hash to the running value and multiplies by the
 * factor (31).
 */
public final class LongHashes {
    private LongHashes() {
    }

    public static int hashLong(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
