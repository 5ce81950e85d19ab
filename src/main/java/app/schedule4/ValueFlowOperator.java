/*
 * Flow backed by one value whose role depends on mode. In mode 0 the value is an upstream flow
 * collected through a TimelineStateCollector placed around the downstream collector, and in mode 1
 * through a NotFlow. Otherwise it is an item handed straight to the collector. The one-argument
 * constructor selects mode 2, so such instances emit their value once and then finish.
 */
package app.schedule4;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import conditions2.NotFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValueFlowOperator implements Flow
{
    public final int mode;
    /**
     * Must be a Flow in modes 0 and 1, where it is cast; in other modes it can be any object.
     */
    public final Object value;

    // a flow that emits the value itself, as the commands return their result
    public ValueFlowOperator(Object value)
    {
        this(value, 2);
    }

    public ValueFlowOperator(Object value, int mode)
    {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object collect(
        @NonNull FlowCollector collector, @NonNull Continuation continuation
    )
    {
        // Modes 0 and 1 wrap an upstream flow; any other mode emits the value itself
        switch (mode) {
            case 0:
                TimelineStateCollector wrapped = new TimelineStateCollector(collector);
                Object result = ((Flow)value).collect(wrapped, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                NotFlow wrapped2 = new NotFlow<>(collector);
                Object result2 = ((Flow)value).collect(wrapped2, continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
            default:
                Object result3;
                Object value = this.value;
                // A single emit, after which collection ends; a suspended emit passes
                // COROUTINE_SUSPENDED back, and a finished one yields Unit.
                result3 = collector.emit(value, continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result3 = Unit.INSTANCE;
                }
                return result3;
        }
    }
}
