/*
 * Supplies the calling thread's ThreadLocalRandom as the java.util.Random that PlatformRandomBase
 * draws from.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.PlatformRandomBase;

public final class ThreadLocalRandomSource extends PlatformRandomBase {
    @Override
    public final Random getImpl() {
        // Fetched on every call rather than stored, because the instance belongs to whichever
        // thread calls.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
