/*
 * Forwards this flow into a collector through an unchecked cast; a mismatched collector fails only
 * when it receives a value.
 */
package app.ui.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Sends every value of this flow to [collector] until the flow completes.
 */
suspend fun <T> Flow<T>.forwardAll(collector: FlowCollector<*>) {
    @Suppress("UNCHECKED_CAST")
    (collector as FlowCollector<T>).emitAll(this)
}
