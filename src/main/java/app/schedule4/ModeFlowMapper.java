/*
 * Flow that collects its upstream through a DatePickerStateCollector wrapped around the downstream
 * collector. Because default shares the case 0 branch, every mode value takes this one path.
 */
package app.schedule4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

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
        // The mode selects which collector wraps the downstream collector (the mapped collector of
        // the other modes waits in ModeFlowMapperUnusedKinds)
        switch (mode) {
            default:
            case 0:
                DatePickerStateCollector wrapped = new DatePickerStateCollector(flowCollector);
                Object result = upstream.collect(wrapped, continuation);
                // COROUTINE_SUSPENDED is passed back as is, so the caller is resumed later; a
                // collection that already finished reports Unit instead of the upstream's raw
                // return value.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
