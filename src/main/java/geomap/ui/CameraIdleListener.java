/*
 * Bridges the map-ready callback to a coroutine: when the GoogleMap is ready, the suspended caller
 * resumes with that map as its result.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class CameraIdleListener implements com.google.android.gms.maps.OnMapReadyCallback {
    public final Continuation continuation;


    public CameraIdleListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        // A SafeContinuation accepts only one resume, so a second call throws.
        this.continuation.resumeWith(map);
    }


}
