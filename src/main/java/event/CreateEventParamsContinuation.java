/*
 * Holds the suspended state of a performer-detail coroutine so it can be resumed. The fields keep
 * values and the step index across a suspension, and invokeSuspend feeds the resumed result back
 * into PerformerDetailFragment.buildTrackingParams along with this frame.
 */
package event;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.performers.ui.performerdetail.PerformerDetailFragment", f = "PerformerDetailFragment.kt", l = {119}, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    public LinkedHashMap performerParams;
    public LinkedHashMap eventParams;
    public Object result;
    public int labelIndex;
    public final PerformerDetailFragment fragment;

    public CreateEventParamsContinuation(PerformerDetailFragment performerDetailFragment, Continuation<? super CreateEventParamsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = performerDetailFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step index in the low bits survives and the re-entered
        // call can tell a resumed frame from a fresh one.
        this.labelIndex |= Integer.MIN_VALUE;
        return PerformerDetailFragment.buildTrackingParams(this.fragment, this);
    }
}
