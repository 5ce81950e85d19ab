/*
 * Maps each log level to an android.util.Log priority and prints the location and the message to
 * logcat under a fixed tag.
 */
package plugin;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import log.LogLevel;
import logging.BaseLogger;

/**
 * Writes every log call to logcat at the priority of its level, after the caller's location that
 * BaseLogger found (with the call's tag, when it has one).
 */
public final class DefaultPlugin extends BaseLogger {
    public static final String TAG = "Kiba";

    @Override
    public final void emit(LogLevel logLevel, String message, String location, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        int priority;
        switch (logLevel) {
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            // Any other level, ERROR for instance, goes out at Log.ERROR priority.
            default:
                priority = Log.ERROR;
                break;
        }
        // Location and message are joined by one space, as in "Foo.kt:12 started".
        Log.println(priority, TAG, location + " " + message);
    }
}
