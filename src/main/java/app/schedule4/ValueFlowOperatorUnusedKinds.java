package app.schedule4;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// The mode R8 merged into ValueFlowOperator for the schedule's timeline state (mode 0, over
// TimelineStateCollector); its owners and TimelineStateCollector are left out. Moved here, out of the
// build, until they come in. ValueFlowOperator keeps mode 1 (the negated condition) and the single
// value of the other modes.
final class ValueFlowOperatorUnusedKinds {
    static Object collect(int mode, Object value, FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0:
                TimelineStateCollector wrapped = new TimelineStateCollector<>(collector);
                // The cast fails when mode is 0 or 1 and value is not a Flow.
                Object result = ((Flow)value).collect(wrapped, continuation);
                // The suspension marker is passed through; a completed collection is reported as
                // Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
