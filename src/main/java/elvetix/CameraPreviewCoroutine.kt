/*
 * Decides whether to start the code scanner's camera preview, asking for the camera permission
 * with a rationale panel only on a fragment's first call and afterwards just checking it. When the
 * permission is held and the preview is not yet running, it starts the preview, logs the scan
 * screen and flips to the scanner layout; otherwise it logs a permissions screen and flips to the
 * permission layout.
 */
package elvetix

import app.analytics.ScreenAction as AnalyticsEvent
import app.registration.Screen
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import localization.LocalizedStrings
import permissions.RationalePanelConfig
import app.analytics.Navigation as ActionDispatcher
import app.analytics.dispatch

// Starts the scanner when the camera permission is granted, otherwise shows the permission screen.
suspend fun startCameraPreviewIfPossible(fragment: ElvetixFragment) {
    val shouldStartPreview: Boolean
    if (fragment.cameraPermissionRequested) {
        shouldStartPreview = fragment.presenter().permissionManager.hasPermissions(*arrayOf("android.permission.CAMERA")) && !fragment.codeScanner.isPreviewActive
    } else {
        // Set before asking, so later calls take the plain permission check instead of prompting
        // again.
        fragment.cameraPermissionRequested = true
        val presenter = fragment.presenter()
        val activity = fragment.activity
        val result: Flow<*> = if (activity != null) {
            val localizedStrings = presenter.translator
            val mapTitle = RationalePanelConfig(
                LocalizedStrings.localize(localizedStrings, "pelvalia.elvetix.scanner.popup.title"),
                LocalizedStrings.localize(localizedStrings, "pelvalia.elvetix.scanner.popup.description"),
                LocalizedStrings.localize(localizedStrings, "permissions.rationale_dialog.positive_button")
            )
            presenter.permissionManager.requestWithRationale(activity, mapTitle, null, *arrayOf("android.permission.CAMERA"))
        } else {
            // With no attached activity no prompt can be shown, so the outcome counts as denied.
            flowOf(false)
        }
        // Only the first value of the request flow is used, and it is cast to Boolean.
        shouldStartPreview = result.first() as Boolean && !fragment.codeScanner.isPreviewActive
    }
    if (shouldStartPreview) {
        fragment.codeScanner.startPreview()
        ActionDispatcher.dispatch(AppComponent.instance(), AnalyticsEvent(
            Screen(fragment.layoutData().analytics.screenName, "pelvalia_fan_scan"),
            emptyMap()
        ))
        // The current-view check keeps repeated calls from flipping away from a scanner layout
        // that is already shown.
        if (fragment.binding.viewFlipper.currentView != fragment.binding.scannerLayout.root) {
            fragment.binding.viewFlipper.showPrevious()
        }
    } else {
        // The screen name gets a suffix, so "Home" becomes "Home Permissions".
        val screen = Screen(
            fragment.layoutData().analytics.screenName + " Permissions",
            "pelvalia_fan_scan_permission"
        )
        ActionDispatcher.dispatch(AppComponent.instance(), AnalyticsEvent(screen, emptyMap()))
        if (fragment.binding.viewFlipper.currentView != fragment.binding.permissionLayout.root) {
            fragment.binding.viewFlipper.showNext()
        }
    }
}
