/*
 * With hash 1, a string whose hashCode is 2 and multiplier 31, the result is (1 + 2) * 31 = 93; a
 * null string throws.
 */
package F;

/** A shared step of the generated hashCode methods: adds a string's hash, then multiplies. */
public final class n_2 {
    private n_2() {
    }

    public static int c(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
