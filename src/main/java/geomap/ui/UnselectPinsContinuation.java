package geomap.ui;

import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation wrapper for the {@code unselectPins} suspend function.
 *
 * This class maintains the state of the {@code unselectPins} coroutine across
 * suspension points, storing local variables that need to persist between calls.
 */
@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {807, 693, 693, 694}, m = "unselectPins")
public final class UnselectPinsContinuation extends ContinuationImpl {
    /** Reference to the map fragment. */
    public final GeoMapFragment fragment;
    /** Saved reference to the fragment being processed. */
    public GeoMapFragment savedFragment;
    /** Saved state object during processing. */
    public Object savedState;
    /** Result from the coroutine execution. */
    public Object result;
    // The high bit marks a resume through this object, so deselectFeature reuses it instead of
    // starting a new call; the low bits hold the step reached.
    public int label;
    // Holds the feature across suspension points so it is still there when the function resumes.
    public MapData.Feature feature;

    /**
     * Creates a new continuation for the unselectPins function.
     *
     * @param fragment The map fragment to operate on.
     * @param continuation The continuation for coroutine suspension.
     */
    public UnselectPinsContinuation(GeoMapFragment fragment, Continuation<? super UnselectPinsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the callee this is a resume, not a fresh call, while keeping
        // the step number in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend function with this object so it carries on from the saved label.
        return GeoMapFragment.deselectFeature(this.fragment, this);
    }
}
