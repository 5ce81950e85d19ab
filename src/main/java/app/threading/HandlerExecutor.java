/*
 * An Executor that hands each command unchanged to the post method of a LooperHandler made for the
 * given Looper.
 */
package app.threading;

import android.os.Looper;

import java.util.concurrent.Executor;

import handlers.LooperHandler;

public final class HandlerExecutor implements Executor {

    public final LooperHandler handler;

    public HandlerExecutor(final Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(final Runnable command) {
        this.handler.post(command);
    }
}
