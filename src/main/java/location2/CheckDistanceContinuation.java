/*
 * Keeps the suspended state of ConcreteLocationManager.checkDistanceToLastKnownLocation across a
 * suspension. The fields hold the manager and the region set the method still needs, and
 * invokeSuspend stores the resumed result, flags the step index and calls back into that method
 * with this frame.
 */
package location2;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.core.location.manager.ConcreteLocationManager", f = "ConcreteLocationManager.kt", l = {69}, m = "checkDistanceToLastKnownLocation")
public final class CheckDistanceContinuation extends ContinuationImpl {
    public ConcreteLocationManager previousManager;
    public Set knownRegions;
    public Object result;
    public int labelIndex;
    public final ConcreteLocationManager manager;

    public CheckDistanceContinuation(ConcreteLocationManager concreteLocationManager, Continuation<? super CheckDistanceContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = concreteLocationManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving the step index in the low bits intact.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.manager.checkDistanceToLastKnownLocation(null, this);
    }
}
