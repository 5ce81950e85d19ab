/*
 * Holds the suspended state of a coroutine call to ActivityDetailFragment.collectTrackingParams.
 * Two LinkedHashMap slots, a label and the last result are kept between suspensions, and
 * invokeSuspend re-enters that method with this object so it can resume where it stopped.
 */
package activitydetail;

import java.util.LinkedHashMap;

import sc.Continuation;

import uc.ContinuationImpl;
import uc.CoroutineMetadata;

/** This is a continuation class for the createEventParams method. */
@CoroutineMetadata(
        c = "com.allevan.event.activity.ui.activitydetail.ActivityDetailFragment",
        f = "ActivityDetailFragment.kt",
        l = 113,
        m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    public LinkedHashMap L$1;
    public LinkedHashMap L$2;
    public int label;
    public Object result;
    public final ActivityDetailFragment fragment;

    public CreateEventParamsContinuation(
            ActivityDetailFragment fragment,
            Continuation<? super CreateEventParamsContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks the label as a resumption, so the re-entered method can tell
        // this call from a fresh one and reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        return ActivityDetailFragment.collectTrackingParams(this.fragment, this);
    }
}
