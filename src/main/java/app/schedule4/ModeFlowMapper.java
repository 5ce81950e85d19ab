package app.schedule4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flow.Flow;
import flow.FlowCollector;
import flowops.MappedCollector;
import runtime.Unit;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

/**
 * Flow that collects the upstream through a collector wrapper chosen by mode.
 */
public final class ModeFlowMapper implements Flow
{
    public final int mode;
    public final Flow upstream;

    public ModeFlowMapper(Flow upstream, int mode)
    {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    @Nullable
    public final Object collect(@NonNull FlowCollector flowCollector, @NonNull Continuation continuation)
    {
        // The mode selects which collector wraps the downstream collector
        switch (mode) {
            case 0:
                DatePickerStateCollector wrapped = new DatePickerStateCollector<>(flowCollector);
                Object result = upstream.collect(wrapped, continuation);
                // A suspended collection must pass the COROUTINE_SUSPENDED marker back unchanged;
                // every other result becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            // Every mode other than 0 uses the mapped collector.
            default:
                MappedCollector wrapped2 = new MappedCollector<>(flowCollector);
                Object result2 = upstream.collect(wrapped2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
