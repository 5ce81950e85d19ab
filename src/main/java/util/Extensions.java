/*
 * A static Java entry point that passes all its arguments unchanged to Logger.log.
 */
package util;

import logging.Logger;

/**
 * The logger's static helpers under the name some callers import (see Logger.log).
 */
public final class Extensions {
    private Extensions() {
    }

    public static void log(Logger logger, String message, Throwable throwable, Object[] args, int mask) {
        Logger.log(logger, message, throwable, args, mask);
    }
}
