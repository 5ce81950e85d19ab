/*
 * Ordinals follow declaration order: DEBUG 0, INFO 1, WARN 2, ERROR 3.
 */
package log;

/**
 * Severity of a log call.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
