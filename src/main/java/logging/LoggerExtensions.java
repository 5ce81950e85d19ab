/*
 * A static forwarder: log passes its five arguments, unchanged and in the same order, to
 * Logger.log.
 */
package logging;

/**
 * The logger's static helpers under the name some callers use (see Logger.log).
 */
public final class LoggerExtensions {
    private LoggerExtensions() {
    }

    public static void log(Logger logger, String message, Throwable throwable, Object[] args, int mask) {
        Logger.log(logger, message, throwable, args, mask);
    }
}
