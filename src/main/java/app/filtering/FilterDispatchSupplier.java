/*
 * Starts a tickets coroutine for a scan fragment in that fragment's lifecycle scope, so the work
 * is cancelled when the fragment's lifecycle ends. The switch has only a default branch, so every
 * mode takes this path and target must be a TicketsScanFragment.
 */
package app.filtering;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;



import kotlin.Unit;

import tickets.TicketsCoroutine;
import tickets.ui.TicketsScanFragment;

public final class FilterDispatchSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final Object target;

    public FilterDispatchSupplier(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.mode) {
            default:
                kotlin.reflect.KProperty<Object>[] jVarArr = TicketsScanFragment.delegatedProperties;
                TicketsScanFragment this$02 = (TicketsScanFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The empty context and default start leave the scope's dispatcher in charge and
                // schedule the job at once. invoke returns Unit without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TicketsCoroutine(this$02, null));
                return Unit.INSTANCE;
        }
    }
}
