/*
 * Holds the state of ProjectRemoteStateDispatcher.dispatchUpdateMap while it is suspended: the
 * label, the last result and a dispatcher slot.
 */
package app.remotestate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;

@DebugMetadata(c = "com.allevan.core.remotestate.ProjectRemoteStateDispatcher", f = "ProjectRemoteStateDispatcher.kt", l = 68, m = "dispatchUpdateMap")
public final class DispatchUpdateMapContinuation extends ContinuationImpl {
    public int label;
    public ProjectRemoteStateDispatcher dispatcher;
    public Object result;
    public final ProjectRemoteStateDispatcher this_dispatcher;

    public DispatchUpdateMapContinuation(ProjectRemoteStateDispatcher projectRemoteStateDispatcher, Continuation<? super DispatchUpdateMapContinuation> continuation) {
        super((Continuation) continuation);
        this_dispatcher = projectRemoteStateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed before control returns
        // to dispatchUpdateMap.
        this.label |= Integer.MIN_VALUE;
        // Re-enters dispatchUpdateMap on the dispatcher given at construction, with a null first
        // argument and this continuation.
        return this_dispatcher.dispatchUpdateMap(null, this);
    }
}
