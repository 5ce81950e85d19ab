/*
 * Gives each thread its own java.util.Random, created the first time that thread asks for one, so
 * no Random instance is shared between threads.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {

    public final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        // For a thread's first call, this invokes initialValue to create that thread's Random.
        Object random = threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }

    public static final class RandomThreadLocal extends ThreadLocal {
        @Override
        public final Object initialValue() {
            // A new Random is created for each thread and seeded by its default constructor.
            return new Random();
        }
    }
}
