/*
 * Holds the state of a suspended ConcreteServiceManager.applyConfiguration call: the lock,
 * configuration and manager it was using, the label of its resume point and the result delivered
 * on resumption. invokeSuspend records that result, flags the label and re-enters
 * applyConfiguration with this object.
 */
package app.services.startup;

import com.allevan.core.services.manager.ConcreteServiceManager;
import com.allevan.core.services.manager.ServicesConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "applyConfiguration", c = "com.allevan.core.services.manager.ConcreteServiceManager", f = "ConcreteServiceManager.kt", l = {93})
public final class ApplyConfigurationContinuation extends ContinuationImpl {

    public kotlinx.coroutines.sync.Mutex lock;

    public ServicesConfiguration configuration;

    public ConcreteServiceManager manager;

    public final ConcreteServiceManager serviceManager;
    public Object result;
    public int label;

    public ApplyConfigurationContinuation(ConcreteServiceManager serviceManager, Continuation<Object> continuation) {
        super(continuation);
        this.serviceManager = serviceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The configuration argument is null here; the one saved before suspending is in the
        // configuration field.
        return ConcreteServiceManager.applyConfiguration(this.serviceManager, null, this);
    }
}
