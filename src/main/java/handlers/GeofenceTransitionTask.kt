package handlers

import com.allevan.app.location.GeofenceBroadcastReceiver
import com.google.android.gms.location.GeofencingEvent
import geofence.GeofenceEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine GeofenceBroadcastReceiver launches for a geofence event: it hands each region of
 * the event to the region listener through [GeofenceEventHandler].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GeofenceTransitionTask(
    event: GeofencingEvent,
    receiver: GeofenceBroadcastReceiver,
    enter: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { GeofenceEventHandler(event, receiver, enter)() }
