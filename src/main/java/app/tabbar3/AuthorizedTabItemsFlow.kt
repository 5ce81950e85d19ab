/*
 * Turns each emitted authorization flag into the configured item when true, or null when false,
 * and forwards the result upstream.
 */
package app.tabbar3

import conditions.ConditionSource
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizedTabItemsFlow<T>(
    private val upstream: FlowCollector<ConditionSource?>,
    private val authorizedItem: ConditionSource
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val isAuthorized = value as Boolean
        val signInItem = authorizedItem.takeIf { isAuthorized }
        upstream.emit(signInItem)
    }
}
