/*
 * Filters log calls before BaseLogger's formatting: a call with a null tag is dropped, and only
 * tags passing the startsWith check go on to super.handle and from there to ThrowingLogger.emit.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import log.LogLevel;

import java.util.Arrays;

public final class TaggedLogger extends ThrowingLogger {
    @Override
    public final void handle(LogLevel logLevel, String message, String tag, Throwable t, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        if (tag == null || !StringsKt.startsWith(tag, null, false)) {
            return;
        }
        super.handle(logLevel, message, tag, t, Arrays.copyOf(args, args.length));
    }
}
