/*
 * Turns each upstream value into whether it equals the condition's registered flag.
 */
package app.pelvalia.flow

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val upstream: FlowCollector<Boolean>,
    private val conditionData: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws for any non-Boolean value; for example, true with registered false emits
        // false.
        val newValue = (value as Boolean) == conditionData.registered

        upstream.emit(newValue)
    }
}
