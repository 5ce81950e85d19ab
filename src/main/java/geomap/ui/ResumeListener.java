/*
 * Turns a layer-update callback into the result of a suspended call by resuming the held
 * continuation with the updated layer.
 */
package geomap.ui;

import app.mappins.MapPinLayer;
import app.mappins.MapPinLayerListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/** Resumes the waiting continuation with the updated layer. */
public final class ResumeListener implements MapPinLayerListener {
    public final Continuation continuation;

    public ResumeListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLayerUpdated(MapPinLayer layer) {
        // A SafeContinuation can be resumed only once, so a second update throws.
        continuation.resumeWith(layer);
    }
}
