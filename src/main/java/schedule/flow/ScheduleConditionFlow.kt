/*
 * Turns a flow of id sets into a flow of booleans that tell whether one schedule item is in the
 * set. Each collection wraps the downstream collector and collects the upstream again, emitting
 * one boolean for each upstream set.
 */
package schedule.flow

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleConditionFlow(
    private val upstream: Flow<Set<Long>>,
    private val scheduleData: IsInMyScheduleCondition.MyScheduleData
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ScheduleFlowCollector(collector, scheduleData))
    }

    /**
     * Equal results in a row are not filtered out, so the same boolean can be emitted repeatedly.
     */
    class ScheduleFlowCollector(
        private val downstream: FlowCollector<Boolean>,
        private val scheduleData: IsInMyScheduleCondition.MyScheduleData
    ) : FlowCollector<Set<Long>> {

        // Emits whether the schedule item's id is among the collected ids
        override suspend fun emit(value: Set<Long>) {
            downstream.emit(value.contains(scheduleData.scheduleItemId))
        }
    }
}
