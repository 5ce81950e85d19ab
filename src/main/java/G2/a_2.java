/*
 * With hash 3, multiplier 31 and true, the result is 3 * 31 + 1231 = 1324, since Boolean.hashCode
 * gives 1231 for true and 1237 for false.
 */
package G2;

/** A shared step of the generated hashCode methods: multiplies, then adds a boolean's hash. */
public final class a_2 {
    private a_2() {
    }

    public static int f(int hash, int multiplier, boolean value) {
        return hash * multiplier + Boolean.hashCode(value);
    }
}
