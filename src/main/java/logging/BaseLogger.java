/*
 * Formats a log call into one message string, finds the first stack frame outside the logging
 * classes, and passes the message plus a caller location string to the subclass's emit. handle
 * does the formatting and caller lookup, while subclasses supply emit; those that override handle
 * still end up here through super. The ignore list holds the logger classes themselves, so their
 * own frames, including handle's, are skipped.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import app.logging.LogDispatcher;
import app.logging.LogHandler;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import log.LogLevel;
import logging.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;

public abstract class BaseLogger implements LogHandler {
    public static final Companion Companion = new Companion();

    /**
     * Matches one or more trailing $-plus-digits segments, as in Foo$1$2, so anonymous classes are
     * reported under their enclosing class.
     */
    public static final Regex anonymousClassRegex = new Regex("(\\$\\d+)+$");
    // Stack frames from these classes are skipped when locating the caller.
    public final List<String> ignoredClassNames;

    public BaseLogger() {
        new ThreadLocal<>();
        // Names are compared exactly against frame class names, so a logger subclass left off this
        // list would be reported as the caller.
        ignoredClassNames = CollectionsKt.listOf(Logger.class.getName(), Logger.class.getName().concat("Kt"), Logger.class.getName().concat("$DefaultImpls"), LogDispatcher.class.getName(), BaseLogger.class.getName(), LazyLogger.class.getName(), ThrowingLogger.class.getName(), TaggedLogger.class.getName());
    }

    @Override
    public void handle(LogLevel logLevel, String msg, String tag, Throwable t, Object... args) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        // An empty message with no throwable logs nothing; with a throwable, the stack trace text
        // becomes the whole message.
        if (msg.length() == 0) {
            if (t == null) {
                return;
            }
            StringWriter result = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(result, false);
            t.printStackTrace(printWriter);
            printWriter.flush();
            msg = result.toString();
            Intrinsics.checkNotNullExpressionValue(msg, "toString(...)");
        } else {
            // Args are applied with String.format only when present, so with no args a literal %
            // passes through untouched; a format that does not fit its args throws
            // IllegalFormatException.
            if (!(args.length == 0)) {
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                msg = String.format(msg, Arrays.copyOf(formatArgs, formatArgs.length));
            }
            if (t != null) {
                StringWriter result = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(result, false);
                t.printStackTrace(printWriter);
                printWriter.flush();
                String str = result.toString();
                Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                // The stack trace follows the formatted message after a newline.
                msg = Messages.join(msg, "\n", str);
            }
        }
        Throwable th = new Throwable();
        StackTraceElement[] stackTraceElements = th.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTraceElements, "getStackTrace(...)");
        for (StackTraceElement it : stackTraceElements) {
            if (!ignoredClassNames.contains(it.getClassName())) {
                String className = it.getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                // A name with no dot is kept whole; e.g. com.app.Foo$1 becomes Foo$1 here, then
                // Foo after the regex.
                String location = StringsKt.substringAfterLast(className, ".", className);

                Matcher m = anonymousClassRegex.toPattern().matcher(location);
                location = m.replaceAll("");

                Intrinsics.checkNotNullExpressionValue(location, "replaceAll(...)");
                // The location reads Class:method:line: with TAG:tag appended when a tag is given,
                // e.g. Foo:onCreate:42:TAG:net followed by a space.
                StringBuilder sbAppend = new StringBuilder(String.valueOf(location)).append(":").append(it.getMethodName()).append(":").append(it.getLineNumber()).append(":");
                if (tag != null) {
                    sbAppend.append("TAG:").append(tag).append(" ");
                }
                emit(logLevel, msg, sbAppend.toString(), t);
                return;
            }
        }
        // Reached only when every frame on the stack belongs to an ignored class.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public abstract void emit(LogLevel logLevel, String message, String location, Throwable t);

    public static final class Companion {
    }
}
