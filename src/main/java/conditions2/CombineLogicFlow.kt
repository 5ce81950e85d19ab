package conditions2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits only after every flow has produced at least once, then re-evaluates on each new value. An
 * empty array never emits.
 */
class CombineLogicFlow(val flows: Array<Flow<Boolean>>, val operator: Logic) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Combines the latest value of every flow into one Boolean per emission
        combine(*flows) { array ->
            when (operator.mode) {
                //every true
                Logic.Mode.All -> array.all { it == true }

                //any true
                Logic.Mode.Any -> array.any { it == true }
            }
        }.collect(collector)
    }
}
