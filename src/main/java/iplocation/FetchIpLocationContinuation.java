/*
 * Holds the suspended state of ConcreteIPLocationService.fetchIPLocation between resumptions:
 * label tracks the resume point, L$0 keeps the configuration across the suspension, and result
 * holds the value delivered on resume. invokeSuspend stores that value and calls fetchIPLocation
 * again with this continuation, so the function resumes where it stopped.
 */
package iplocation;

import com.allevan.core.services.iplocation.ConcreteIPLocationService;

import com.allevan.core.services.iplocation.IPLocationConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.core.services.iplocation.ConcreteIPLocationService", f = "ConcreteIPLocationService.kt", l = 70, m = "fetchIPLocation")
public final class FetchIpLocationContinuation extends ContinuationImpl {
    public IPLocationConfiguration L$0;
    public int label;
    public Object result;
    public final ConcreteIPLocationService this$0;

    public FetchIpLocationContinuation(ConcreteIPLocationService concreteIPLocationService, Continuation<? super FetchIpLocationContinuation> continuation) {
        super(continuation);
        this.this$0 = concreteIPLocationService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this as a resumed call, which fetchIPLocation reads through
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return ConcreteIPLocationService.fetchIPLocation(this.this$0, null, this);
    }
}
