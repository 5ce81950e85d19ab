/*
 * Receives one log call's level, message, tag, throwable and format arguments.
 */
package app.logging;

import log.LogLevel;

public interface LogHandler {
    void handle(LogLevel level, String msg, String tagName, Throwable throwable, Object... args);
}
