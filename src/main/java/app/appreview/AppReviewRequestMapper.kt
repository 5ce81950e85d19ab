/*
 * Converts each list emitted upstream into one boolean, the review condition's verdict for that
 * list with fixed request data, and passes it downstream.
 */
package app.appreview

import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition
import kotlinx.coroutines.flow.FlowCollector

internal class AppReviewRequestMapper<T>(
    private val downstream: FlowCollector<Boolean>,
    private val condition: CanRequestAppReviewCondition,
    private val requestData: CanRequestAppReviewCondition.AppReviewRequestData
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        condition.canRequest(requestData, value)
            .let { downstream.emit(it) }
    }
}
