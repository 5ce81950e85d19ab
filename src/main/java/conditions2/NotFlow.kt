/*
 * Collector adapter that casts each value to Boolean and forwards its negation.
 */
package conditions2

import kotlinx.coroutines.flow.FlowCollector

class NotFlow<T>(val upstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val value = !(value as Boolean)
        upstream.emit(value)
    }
}
