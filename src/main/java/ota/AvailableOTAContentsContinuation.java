/*
 * Keeps the suspended state of ConcreteOTAManager.availableOTAContents: the manager, the value it
 * is resumed with, a saved manager reference and a label. When resumed, invokeSuspend records the
 * result, marks the label and calls availableOTAContents again, passing itself so the call can
 * continue from the saved state.
 */
package ota;

import com.allevan.core.content.ota.ConcreteOTAManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.allevan.core.content.ota.ConcreteOTAManager", f = "ConcreteOTAManager.kt", l = {26}, m = "availableOTAContents")
public final class AvailableOTAContentsContinuation extends ContinuationImpl {
    public ConcreteOTAManager savedManager;
    public Object result;
    public final ConcreteOTAManager manager;
    public int label;

    public AvailableOTAContentsContinuation(ConcreteOTAManager concreteOTAManager, Continuation<? super AvailableOTAContentsContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = concreteOTAManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before re-entering, because the resumed call has no other way
        // to receive it.
        this.result = obj;
        // Flags the label so the suspended call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.availableOTAContents(null, null, this);
    }
}
