/*
 * Creates threads from the default thread factory. Each thread runs its task wrapped in a
 * WrappedRunnable with argument 1.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.WrappedRunnable;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public final ThreadFactory defaultFactory;

    public NamedThreadFactory(final String threadName) {
        this.threadName = threadName;
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(final Runnable r) {
        Thread thread = this.defaultFactory.newThread(new WrappedRunnable(r, 1));
        // Every thread from this factory gets the same fixed name, replacing the default factory's
        // pool-N-thread-M name.
        thread.setName(this.threadName);
        return thread;
    }
}
