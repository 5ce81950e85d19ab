/*
 * Suspends until the flow ends, rethrowing any failure it ends with.
 */
package app.ui.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Runs this flow to its end, dropping its values; returns when it completes.
 */
suspend fun Flow<*>.awaitCompletion() {
    collect()
}
