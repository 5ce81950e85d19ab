/*
 * Flow wrapper that picks, by mode, the collector placed between upstream and downstream. Mode 0
 * wraps the downstream collector in an EmptyStateCollector, and any other value wraps it in an
 * ActivityMapFlow. Each branch returns the suspension marker unchanged, or Unit once collection
 * has finished.
 */
package app.schedule4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flow.Flow;
import flow.FlowCollector;
import activity.ActivityMapFlow;
import runtime.Unit;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class ModeFlowMapper2 implements Flow
{
    public final int mode;
    public final Flow upstream;

    public ModeFlowMapper2(Flow upstream, int mode)
    {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    @Nullable
    public final Object collect(@NonNull FlowCollector flowCollector, @NonNull Continuation continuation)
    {
        // Only 0 is special; negative or larger modes all take the ActivityMapFlow branch.
        switch (mode) {
            case 0:
                EmptyStateCollector wrapped = new EmptyStateCollector<>(flowCollector);
                Object result = upstream.collect(wrapped, continuation);
                // Keeps the suspension marker so the caller can resume; otherwise reports Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                ActivityMapFlow wrapped2 = new ActivityMapFlow<>(flowCollector);
                Object result2 = upstream.collect(wrapped2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
