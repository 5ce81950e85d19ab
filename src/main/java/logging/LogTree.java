/*
 * A BaseLogger adapter: emit forwards each call unchanged to log, passing the caller location as
 * detailedMessage, so a subclass implements only log.
 */
package logging;

import log.LogLevel;

/**
 * A tree of the app's logging, planted among the log dispatcher's plugins: it gets every log call
 * with the caller's location that BaseLogger found as its detailed message.
 */
public abstract class LogTree extends BaseLogger {
    public abstract void log(LogLevel priority, String message, String detailedMessage, Throwable throwable);

    @Override
    public void emit(LogLevel logLevel, String message, String location, Throwable t) {
        log(logLevel, message, location, t);
    }
}
