/*
 * Arithmetic in the prime field of 929 elements, done through a table of the powers of the
 * generator 3 and a table of their discrete logs. The constructor fills both tables and then makes
 * the zero and one polynomials. The static initializer creates the shared instance.
 */
package app.coding;

import polynomial.ModulusPolynomial;

public final class GaloisField929 {

    public static final GaloisField929 instance;

    public final int[] expTable;

    public final int[] logTable;

    public final ModulusPolynomial onePoly;

    public final ModulusPolynomial zeroPoly;

    static {
        instance = new GaloisField929();
    }

    public GaloisField929() {
        int value = 1;
        this.expTable = new int[929];
        this.logTable = new int[929];

        // Powers of the generator 3 modulo 929 and their discrete logarithms.
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = value;
            value = value * 3 % 929;
        }

        // The loop stops at 928 because expTable[928] is 1 again (3^928 ≡ 1 mod 929), so the log
        // of 1 stays 0. logTable[0] is never set and stays 0.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zeroPoly = new ModulusPolynomial(this, new int[] { 0 });
        this.onePoly = new ModulusPolynomial(this, new int[] { 1 });
    }

    public final int add(final int a, final int b) {
        // Worked example: add(900, 100) is 1000 % 929 = 71.
        return (a + b) % 929;
    }

    public final int inverse(final int a) {
        if (a != 0) {
            // 928 − log(a) is the exponent of the inverse, since 3^928 is 1. For a = 3 the log is
            // 1, and expTable[927] is 310, because 3 × 310 = 930 ≡ 1.
            return this.expTable[929 - this.logTable[a] - 1];
        }

        throw new ArithmeticException();
    }

    public final int multiply(final int a, final int b) {
        if (a != 0) {
            if (b != 0) {
                // The logs are added modulo 928, the order of the multiplicative group. For
                // example, multiply(3, 3) sums logs 1 and 1 and gives expTable[2] = 9.
                return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
            }
        }

        return 0;
    }
}
