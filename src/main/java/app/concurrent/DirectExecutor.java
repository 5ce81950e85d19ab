package app.concurrent;

import java.util.concurrent.Executor;

// Runs each task immediately on the calling thread.
public final class DirectExecutor implements Executor {
    /**
     * One shared instance is enough, since the executor holds no state.
     */
    public static final DirectExecutor DIRECT = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // Any exception from the task reaches the caller of execute.
        runnable.run();
    }
}
