/*
 * A single abstract method takes the level, message, tag, throwable and format arguments, and
 * every static helper ends in it. The helpers differ only in the level they fix and the values
 * they pass on. The error forms send no tag, debug sends neither a tag nor a throwable, and
 * Defaults.log sends the tag but no throwable.
 */
package logging;

import log.LogLevel;

/**
 * The app's log sink (LogDispatcher fans each call out to its handlers). The static helpers are the
 * shorthand forms the app's classes call; the values they are given are used as they are, the mask
 * only records which of them the caller left at their defaults.
 */
public interface Logger {
    void log(LogLevel level, String message, String tag, Throwable throwable, Object... args);

    /**
     * Logs an error without a tag.
     */
    static void log(Logger logger, String message, Throwable throwable, Object[] args, int mask) {
        // logError, logWithCause, logMessage and the five-argument error all land here, so each of
        // them logs at ERROR whatever its name.
        logger.log(LogLevel.ERROR, message, null, throwable, args);
    }

    // the names callers use for log
    static void logError(Logger logger, String message, Throwable throwable, Object[] args, int mask) { log(logger, message, throwable, args, mask); }
    static void logWithCause(Logger logger, String message, Throwable throwable, Object[] args, int mask) { log(logger, message, throwable, args, mask); }
    static void logMessage(Logger logger, String message, Throwable throwable, Object[] args, int mask) { log(logger, message, throwable, args, mask); }
    static void error(Logger logger, String message, Throwable throwable, Object[] args, int mask) { log(logger, message, throwable, args, mask); }

    static void error(Logger logger, String message, Throwable throwable) {
        // No format arguments are given, so the varargs array arrives empty.
        logger.log(LogLevel.ERROR, message, null, throwable);
    }

    static void debug(Logger logger, String message, Object... args) {
        // Logs at DEBUG with no tag and no throwable; args pass through as the format arguments.
        logger.log(LogLevel.DEBUG, message, null, null, args);
    }

    final class Defaults {
        private Defaults() {
        }

        /**
         * Logs at the level under the tag.
         */
        public static void log(Logger logger, LogLevel level, String message, String tag, Object[] args, int mask) {
            logger.log(level, message, tag, null, args);
        }
    }
}
