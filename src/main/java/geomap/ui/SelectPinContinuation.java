/*
 * Keeps the state of GeoMapFragment.selectPin across its suspensions. pinState, feature and
 * fragment hold values saved between steps, result holds the resume value, and label holds the
 * step to continue at.
 */
package geomap.ui;

import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment",
        f = "GeoMapFragment.kt",
        l = {807, 686, 686, 687},
        m = "selectPin"
)
public final class SelectPinContinuation extends ContinuationImpl {

    public Object result;
    public Object pinState;
    public MapData.Feature feature;
    public GeoMapFragment fragment;
    public int label;
    public final GeoMapFragment owner;


    public SelectPinContinuation(GeoMapFragment owner, Continuation<? super SelectPinContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters selectPin with this object as its continuation and null as the feature, after
        // flagging label with the sign bit as the resume marker.
        return GeoMapFragment.selectPin(this.owner, (MapData.Feature) null, this);
    }
}
