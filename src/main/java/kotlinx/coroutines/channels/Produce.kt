/*
 * Suspends a producer until its channel is closed or its coroutine is cancelled, then runs the
 * cleanup block.
 */
package kotlinx.coroutines.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose(object : (Throwable?) -> Unit {
                override fun invoke(cause: Throwable?) {
                    cont.resume(Unit)
                }
            })
        }
    } finally {
        // Runs in finally, so block executes both after a normal close and on cancellation.
        block()
    }
}
