/*
 * Implements emit by throwing; throw null raises a NullPointerException, so every emitted message
 * ends in that exception.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import log.LogLevel;

public class ThrowingLogger extends BaseLogger {
    @Override
    public final void emit(LogLevel logLevel, String message, String location, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw null;
    }
}
