package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import app.config.values.ConfigValueFactory
import di.AppComponent
import geo.GeofenceParcel
import geoevents.GeofenceEvent
import handlers.GeofenceTransitionTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search.parameterized.ServiceFactory
import support.Bridge
import java.util.ArrayList

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    companion object

    private val lazyHelper = lazy(ConfigValueFactory(3))
    private val scope = lazy(ServiceFactory(4))

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.allevan.app.ACTION_GEOFENCE_EVENT") {
            val geofenceEvent: GeofenceEvent? = if (intent != null) {
                val errorCode = intent.getIntExtra("gms_error_code", -1)
                var transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
                // Only transitions 1, 2 and 4 are kept; anything else becomes -1
                if (transition != 1 && transition != 2 && transition != 4) {
                    transition = -1
                }
                val serializedGeofences = intent.getSerializableExtra(
                    "com.google.android.location.intent.extra.geofence_list"
                ) as ArrayList<*>?
                val geofences = if (serializedGeofences == null) null else {
                    val list = ArrayList<GeofenceParcel>(serializedGeofences.size)
                    for (i in 0 until serializedGeofences.size) {
                        // Each list entry is expected to be a byte array holding one marshalled
                        // geofence; any other type throws a ClassCastException.
                        val bytes = serializedGeofences[i] as ByteArray
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(bytes, 0, bytes.size)
                        // The position is rewound after unmarshalling so createFromParcel reads
                        // from the start of the data.
                        parcel.setDataPosition(0)
                        val geofence = GeofenceParcel.CREATOR.createFromParcel(parcel)
                        // Recycled straight after reading so the pooled parcel is given back for
                        // each entry.
                        parcel.recycle()
                        list.add(geofence)
                    }
                    list
                }
                // Read from the intent but not passed into the event.
                val triggeringLocation = intent.getParcelableExtra<Location>(
                    "com.google.android.location.intent.extra.triggering_location"
                )
                // An event is built if there is a geofence list or an error code; with neither the
                // broadcast is ignored.
                if (geofences != null || errorCode != -1) {
                    GeofenceEvent(geofences, errorCode, transition)
                } else {
                    null
                }
            } else {
                null
            }
            if (geofenceEvent == null) return else {
                // An error code other than -1 is reported and no transition task is started for
                // that event.
                if (geofenceEvent.errorCode != -1) {
                    Bridge.reportError(AppComponent.resolver().errorHandler(), geofenceEvent.errorCode)
                } else {
                    // Transitions 1 and 4 count as entering; 2 counts as leaving.
                    val isEntering: Boolean = geofenceEvent.transition == 1 || geofenceEvent.transition == 4

                    (scope.value as CoroutineScope).launch(
                        block = GeofenceTransitionTask(geofenceEvent, this, isEntering, null)
                    )
                }
            }
        }
    }
}
