/*
 * Requests runtime permissions by registering a one-shot launcher with the request's activity
 * result registry, then suspending until its callback resumes the caller. Each registration gets a
 * distinct key from a shared counter, so concurrent requests never share a launcher.
 */
package app.permissionrequest

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.host.PermissionRequest
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the system for runtime permissions and suspends until it answers.
 */
object PermissionRequestHandler {
    /**
     * Gives keys such as permissionRequest#0, then permissionRequest#1; getAndIncrement keeps them
     * distinct across threads.
     */
    private val nextKey = AtomicInteger()

    /**
     * Returns, for each permission, whether it was granted. The launcher is registered for this one
     * request and unregistered once the result (or a cancellation) comes.
     */
    suspend fun requestPermissions(request: PermissionRequest, vararg permissions: String): Map<String, Boolean> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = request.activityResultRegistry.register(
                    "permissionRequest#" + nextKey.getAndIncrement(),
                    ActivityResultContracts.RequestMultiplePermissions(),
                ) { result ->
                    launcher?.unregister()
                    // The isActive check keeps a cancelled continuation from being resumed.
                    if (continuation.isActive) continuation.resume(result)
                }
                continuation.invokeOnCancellation { launcher.unregister() }
                // Launched only after the cancellation handler is installed, so a request
                // cancelled mid-flight still unregisters its launcher.
                launcher.launch(arrayOf(*permissions))
            }
        }
}
