package app.result

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

/**
 * Runnable that dispatches a synchronous result to whatever callback is currently registered for 'requestCode'.
 *
 * If no callback is registered yet, the registry keeps the result as a pending result.
 */
class ActivityResultDispatcher(
    val registry: ActivityResultRegistry,
    val requestCode: Int,
    val pendingResult: ActivityResultContract.SynchronousResult<*>
) : Runnable {
    override fun run() {
        // The value is passed on as is, so a null value is dispatched as a null result rather than
        // skipped.
        registry.dispatchResult(requestCode, pendingResult.value)
    }
}
