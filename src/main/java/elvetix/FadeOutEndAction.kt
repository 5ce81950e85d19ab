/*
 * A Runnable that resets a single view, fit to serve as an animation's end action.
 */
package elvetix

import android.view.View

/**
 * Ends the fade of an error view: the view is hidden and made opaque again for the next error.
 */
class FadeOutEndAction(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.alpha = 1.0f
    }
}
