/*
 * Level shortcuts for Logger: debug, info, warn and error each call Logger.log with their level,
 * the message, a null third argument and the optional throwable. The warning, wtf and
 * named-throwable forms all end in warn or error.
 */
package logging

import log.LogLevel

/**
 * Every shortcut passes null as the third argument.
 */
fun Logger.debug(message: String, throwable: Throwable? = null) = log(LogLevel.DEBUG, message, null, throwable)

fun Logger.info(message: String, throwable: Throwable? = null) = log(LogLevel.INFO, message, null, throwable)

fun Logger.warn(message: String, throwable: Throwable? = null) = log(LogLevel.WARN, message, null, throwable)

// the name some callers use for warn
fun Logger.warning(message: String, throwable: Throwable? = null) = warn(message, throwable)

fun Logger.error(message: String, throwable: Throwable? = null) = log(LogLevel.ERROR, message, null, throwable)

/** [error] with the throwable named as some callers name it. */
@JvmName("errorNamed")
fun Logger.error(message: String, error: Throwable) = error(message, throwable = error)

/** An error that should never happen, logged as an error. */
fun Logger.wtf(message: String, throwable: Throwable? = null) = error(message, throwable)
