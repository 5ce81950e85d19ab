/*
 * Each step folds one field's hash into an accumulator as (acc + hash) * mul, so chaining calls in
 * field order builds a hashCode. For example, acc 1, value 2 and mul 31 give 93. Arithmetic wraps
 * silently on int overflow.
 */
package hashing;

/**
 * Steps of a hashCode over several fields: each adds one field's hash to the running value and
 * multiplies by the factor (31).
 */
public class HashCombiner {
    // the other spellings of this helper (boolhashing.BooleanHashes, hashing.IntHashes,
    // strhashing.StringHashes) are names of it
    protected HashCombiner() {
    }

    public static int combine(int value, int acc, int mul) {
        return (acc + value) * mul;
    }

    public static int combine(Object value, int acc, int mul) {
        // A null object adds 0, so a null field changes the result only through the multiply.
        return (acc + (value == null ? 0 : value.hashCode())) * mul;
    }

    public static int combine(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }

    /**
     * The boolean comes last here, unlike the other overloads; Boolean.hashCode gives 1231 for
     * true and 1237 for false.
     */
    public static int combine(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }

    // combine under the name the schedule list's rows call it
    public static int addHash(Object value, int acc, int mul) {
        return combine(value, acc, mul);
    }
}
