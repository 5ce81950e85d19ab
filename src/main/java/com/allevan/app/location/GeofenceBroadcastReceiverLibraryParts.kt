/*
 * Turns a geofencing broadcast intent into a GeofenceEvent. It reads the error code, checks the
 * transition, and unmarshals each entry of the geofence list from bytes into a GeofenceParcel. In
 * both the error code and the transition, -1 stands for a missing or rejected value.
 */
package com.allevan.app.location

import geo.GeofenceParcel
import geoevents.GeofenceEvent

// Library internals that R8 inlined into GeofenceBroadcastReceiver.onReceive (Play services
// location's GeofencingEvent.fromIntent: the error code, transition, geofence list and triggering
// location read from the intent's extras), moved here out of the build: onReceive calls
// GeofencingEvent.fromIntent.
internal object GeofenceBroadcastReceiverLibraryParts {
    /**
     * Returns null when the intent carries neither a geofence list nor an error code.
     */
    fun fromIntent(intent: Intent): GeofenceEvent? =
                val errorCode = intent.getIntExtra("gms_error_code", -1)
                /**
                 * A var, because an unknown transition is replaced below.
                 */
                var transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
                // Only transitions 1, 2 and 4 are kept; anything else becomes -1
                if (transition != 1 && transition != 2 && transition != 4) {
                    // A transition extra of 3 or 0 is stored as -1, the same value a missing extra
                    // gives.
                    transition = -1
                }
                /**
                 * An extra that is not a list throws ClassCastException here.
                 */
                val serializedGeofences = intent.getSerializableExtra(
                    "com.google.android.location.intent.extra.geofence_list"
                ) as ArrayList<*>?
                val geofences = if (serializedGeofences == null) null else {
                    // The list is sized for the entries, and its order matches the order of the
                    // extra.
                    val list = ArrayList<GeofenceParcel>(serializedGeofences.size)
                    for (i in 0 until serializedGeofences.size) {
                        // Each list entry is expected to be a byte array holding one marshalled
                        // geofence; any other type throws a ClassCastException.
                        val bytes = serializedGeofences[i] as ByteArray
                        // The parcel comes from a shared pool, so it has to be returned once it
                        // has been read.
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
                    // For example, error code 5 with no list gives an event whose geofences is
                    // null and whose transition is whatever was read, possibly -1.
                    GeofenceEvent(geofences, errorCode, transition)
                } else {
                    null
                }
}
