package app.conditions

import di.AppComponent
import logging.error as logError
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failed condition check for the given condition.
 */
internal class ConditionFlowFailureHandler(private val info: ConditionInfo) {

    // Logs the failure and falls back to the condition's default value
    suspend fun handle(collector: FlowCollector<Boolean>, exception: Throwable) {
        AppComponent.instance().logger().logError("Condition checking failed for $info", exception)
        // Emitting the default keeps the flow producing a value after the failure instead of
        // ending without one.
        collector.emit(info.defaultValue)
    }
}
