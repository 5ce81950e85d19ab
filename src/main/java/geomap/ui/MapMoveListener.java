package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class MapMoveListener implements q3.c_2 {
    public final Continuation continuation;

    public MapMoveListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(q3.a_2 map) {
        // Same single-shot resume rule as CameraIdleListener: the map is handed back once to the
        // waiting coroutine.
        this.continuation.resumeWith(map);
    }
}
