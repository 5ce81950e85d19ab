/*
 * Shows the error text and square in place of the scanner frame for two seconds. It then fades
 * both out and restarts the preview if it is not running.
 */
package elvetix

import android.view.View
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.delay

// Shows the error for a while, fades it out and resumes scanning.
suspend fun errorFade(fragment: ElvetixFragment) {
    fragment.binding.scannerLayout.errorTv.setVisibility(View.VISIBLE)
    fragment.binding.scannerLayout.errorSquare.setVisibility(View.VISIBLE)
    fragment.binding.scannerLayout.scannerFrame.setVisibility(View.GONE)
    delay(2000)
    val errorTv = fragment.binding.scannerLayout.errorTv
    errorTv.animate().alpha(0.0f).setDuration(1000).setInterpolator(AccelerateInterpolator()).withEndAction(FadeOutEndAction(errorTv))
    val errorSquare = fragment.binding.scannerLayout.errorSquare
    errorSquare.animate().alpha(0.0f).setDuration(1000).setInterpolator(AccelerateInterpolator()).withEndAction(FadeOutEndAction(errorSquare))
    // This wait matches the 1000 ms fade duration, so the preview restarts about when both fades
    // finish.
    delay(1000)
    // The check avoids starting a preview that is already active.
    if (!fragment.codeScanner.isPreviewActive) {
        fragment.codeScanner.startPreview()
    }
}
