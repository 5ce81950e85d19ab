/*
 * Handles geofence broadcasts whose action is ACTION_GEOFENCE_EVENT. It turns the intent into a
 * geofencing event, sends any error code to the app's error handler, and otherwise launches a
 * transition task on a lazily created coroutine scope, marked as entering or not.
 */
package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import app.config.values.ConfigValueFactory
import di.AppComponent
import com.google.android.gms.location.GeofencingEvent as GeofenceEvent
import geoevents.transition
import location2.RegionListener
import handlers.GeofenceTransitionTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search.parameterized.ServiceFactory
import support.Bridge
import java.util.ArrayList

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    companion object

    /**
     * Built on first access from ConfigValueFactory(3); the cast throws there if the value is not
     * a RegionListener.
     */
    val lazyHelper by lazy { ConfigValueFactory(3).invoke() as RegionListener }
    /**
     * Not created until the first event that has no error.
     */
    private val scope = lazy(ServiceFactory(4))

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action makes this receiver do nothing.
        if (intent?.action == "com.allevan.app.ACTION_GEOFENCE_EVENT") {
            val geofenceEvent: GeofenceEvent? = if (intent != null) {
                GeofenceEvent.fromIntent(intent)
            } else {
                null
            }
            if (geofenceEvent == null) return else {
                // Only an error code of -1 continues to the transition handling.
                if (geofenceEvent.errorCode != -1) {
                    Bridge.reportError(AppComponent.resolver().errorHandler(), geofenceEvent.errorCode)
                } else {
                    // Transitions 1 and 4 give true; any other value, such as 2, gives false.
                    val isEntering: Boolean = geofenceEvent.transition == 1 || geofenceEvent.transition == 4

                    (scope.value as CoroutineScope).launch(
                        block = GeofenceTransitionTask(geofenceEvent, this, isEntering, null)
                    )
                }
            }
        }
    }
}
