/*
 * Passes only true values on to the wrapped collector and drops every false value.
 */
package iplocation

import kotlinx.coroutines.flow.FlowCollector

class IPLocationRestrictedAreaFilter<T>(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) return
        upstream.emit(value)
    }
}
