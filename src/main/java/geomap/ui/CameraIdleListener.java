package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class CameraIdleListener implements q3.c_2 {
    public final Continuation continuation;


    public CameraIdleListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(q3.a_2 map) {
        // Resumes the suspended caller with the map. A second callback would resume a
        // SafeContinuation twice, which throws.
        this.continuation.resumeWith(map);
    }


}
