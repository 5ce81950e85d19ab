/*
 * Saves a check-in for the given module id against the fragment's layout id. It tells the fragment
 * when the save starts, succeeds or fails, and runs every fragment callback on the main
 * dispatcher.
 */
package elvetix

import logging.info

import di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkInModuleId(fragment: ElvetixFragment, moduleId: String) {
    withContext(Dispatchers.Main) { fragment.onCheckInStarted() }
    try {
        fragment.presenter().saveCheckIn(moduleId, fragment.layoutData().id)
        AppComponent.instance().logger().info("Successfully updated performed checkIn")
        withContext(Dispatchers.Main) { fragment.onCheckInSuccess() }
    } catch (e: Exception) {
        // Failures are reported on the main dispatcher as well.
        withContext(Dispatchers.Main) { fragment.onCheckInFailure(e) }
    }
}
