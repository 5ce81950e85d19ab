/*
 * Collects an upstream flow through a MappedCollector that wraps the given collector, in
 * continuation-passing form.
 */
package app.schedule4;

import flowops.MappedCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// The mode R8 merged into ModeFlowMapper whose collector is not in the tree (flowops.MappedCollector,
// every mode other than 0); nothing in the tree builds a ModeFlowMapper of another mode. Moved here,
// out of the build, until its owner comes in. ModeFlowMapper keeps mode 0, the schedule's date
// picker state (the first commit's ScheduleListViewModel's SessionsFlow).
final class ModeFlowMapperUnusedKinds {
    /**
     * The mode is never consulted, because every value takes the default branch.
     */
    static Object collect(int mode, Flow upstream, FlowCollector flowCollector, Continuation continuation) {
        switch (mode) {
            // Every mode other than 0 uses the mapped collector.
            default:
                MappedCollector wrapped2 = new MappedCollector<>(flowCollector);
                Object result2 = upstream.collect(wrapped2, continuation);
                // A suspended collect hands COROUTINE_SUSPENDED back so the caller suspends; any
                // completed result is replaced by Unit.
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
