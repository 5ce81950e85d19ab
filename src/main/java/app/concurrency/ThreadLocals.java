/*
 * Exposes a constant set to 0 during class initialization, which also builds four ThreadLocal
 * instances in a loop.
 */
package app.concurrency;

public final class ThreadLocals {
    public static final int zero;

    static {
        zero = 0;
        // The array is not kept.
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int idx = 0; idx < 4; idx++) {
            threadLocals[idx] = new ThreadLocal();
        }
    }
}
