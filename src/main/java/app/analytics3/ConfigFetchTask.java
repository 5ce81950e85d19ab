/*
 * Callable that starts a config fetch only when built with force set, by submitting a
 * FetchRunnable to the store's own executor; otherwise it does nothing.
 */
package app.analytics3;

import core.ConfigStore;
import core.ExecutorHolder;
import core.FetchRunnable;
import core.FetchWorker;

import settings.DataSource;

import tasks.CompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConfigFetchTask implements Callable {
    public final ConfigStore config;
    public final DataSource dataSource;
    public final boolean force;

    public ConfigFetchTask(boolean force, ConfigStore configStore, DataSource dataSource) {
        this.force = force;
        this.config = configStore;
        this.dataSource = dataSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (this.force) {
            ConfigStore config = this.config;
            FetchWorker fetchWorker = new FetchWorker(config, this.dataSource);
            ExecutorService executorService = ExecutorHolder.executorService;
            // Nothing here waits on this completion source or returns it, so callers of call
            // cannot tell from it when the fetch finishes.
            CompletionSource completionSource = new CompletionSource<>();
            Executor executor = config.executor;
            executor.execute(new FetchRunnable(fetchWorker, executor, completionSource, 0));
        }
        // Always null, whether or not a fetch was submitted.
        return null;
    }
}
