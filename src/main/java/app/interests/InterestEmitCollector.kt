package app.interests

import com.allevan.lorroren.interests.IsAnInterestCondition
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted set of interests to whether it contains this interest.
class InterestEmitCollector<T>(val sendToInternalFlow: FlowCollector<Boolean?>, val interestData: IsAnInterestCondition.InterestData) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value is not a Set; the collector is only usable for set-valued
        // flows.
        sendToInternalFlow.emit((value as Set<*>).contains(interestData.interestId))
    }
}
