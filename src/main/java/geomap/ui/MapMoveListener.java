package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class MapMoveListener implements com.google.android.gms.maps.OnMapReadyCallback {
    public final Continuation continuation;

    public MapMoveListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        // Same single-shot resume rule as CameraIdleListener: the map is handed back once to the
        // waiting coroutine.
        this.continuation.resumeWith(map);
    }
}
