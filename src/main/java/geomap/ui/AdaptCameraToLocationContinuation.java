/*
 * Keeps the state of GeoMapFragment.adaptCameraToLocation while it is suspended. result holds the
 * value it resumes with, location and fragment hold values kept between steps, and label records
 * the step to continue at.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment",
        f = "GeoMapFragment.kt",
        l = {807, 423},
        m = "adaptCameraToLocation"
)
public final class AdaptCameraToLocationContinuation extends ContinuationImpl {

    public Object result;
    public Object location;
    public GeoMapFragment fragment;
    public int label;
    public final GeoMapFragment owner;


    public AdaptCameraToLocationContinuation(GeoMapFragment owner, Continuation<? super AdaptCameraToLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag by which a Kotlin coroutine state machine tells a
        // resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return GeoMapFragment.adaptCameraToLocation(this.owner, this);
    }
}
