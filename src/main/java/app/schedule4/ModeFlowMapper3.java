/*
 * Flow wrapper whose mode picks the collector placed between upstream and downstream: mode 0 uses
 * a ScheduleFilterCollector, and every other value uses an IPLocationRestrictedAreaFilter.
 * Collection runs in the caller's coroutine through the passed continuation.
 */
package app.schedule4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import iplocation.IPLocationRestrictedAreaFilter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ModeFlowMapper3 implements Flow
{
    /**
     * Final and read on each collect, so a given instance always takes the same branch.
     */
    public final int mode;
    public final Flow upstream;

    public ModeFlowMapper3(Flow upstream, int mode)
    {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    @Nullable
    public final Object collect(@NonNull FlowCollector flowCollector, @NonNull Continuation continuation)
    {
        switch (mode) {
            case 0:
                ScheduleFilterCollector collector = new ScheduleFilterCollector(flowCollector);
                Object result = upstream.collect(collector, continuation);
                // The suspension marker is returned as is so a suspended collection can resume; a
                // finished one yields Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                IPLocationRestrictedAreaFilter wrapped = new IPLocationRestrictedAreaFilter<>(flowCollector);
                Object result2 = upstream.collect(wrapped, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
