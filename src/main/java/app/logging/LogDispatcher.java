/*
 * Forwards each log call to every handler in list order, each getting its own copy of the argument
 * array; with no handlers nothing happens.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import log.LogLevel;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class LogDispatcher implements Logger {
    /**
     * Raw list; log casts each entry to LogHandler, so any other element throws ClassCastException
     * when reached.
     */
    public final ArrayList handlers = new ArrayList();

    // the name KibaApplication registers its plugins (handlers) under
    public final ArrayList getPlugins() {
        return handlers;
    }

    @Override
    public final void log(LogLevel level, String message, String tagName, Throwable throwable, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        Iterator it = handlers.iterator();
        while (it.hasNext()) {
            ((LogHandler) it.next()).handle(level, message, tagName, throwable, Arrays.copyOf(args, args.length));
        }
    }
}
