package support

import com.google.android.gms.location.GeofenceStatusCodes
import kotlinx.coroutines.flow.Flow
import logging.Logger
import logging.error

/**
 * Helpers callers reach as static functions.
 */
object Bridge {
    /**
     * Collects the flow, handing each value to [action] in order.
     */
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    /**
     * Logs a geofencing error by its status code's name.
     */
    fun reportError(logger: Logger, errorCode: Int) =
        logger.error("Geofencing error: ${GeofenceStatusCodes.getStatusCodeString(errorCode)}")
}
