package geoevents

import com.google.android.gms.location.GeofencingEvent

/** The event's transition (1 enter, 2 exit, 4 dwell), under the name the receiver reads it by. */
val GeofencingEvent.transition: Int
    get() = geofenceTransition
