@file:JvmName("Failure")

package logging

/** Logs a failure (an error, with its throwable if any), under the name the project switching screen calls. */
fun Logger.failure(message: String, throwable: Throwable? = null) = error(message, throwable)
