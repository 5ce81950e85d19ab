package logging.util

import logging.Logger
import logging.error

/** Logs a failure with its cause, as an error. */
fun Logger.log(message: String, throwable: Throwable) = error(message, throwable)
