/*
 * Sends one screen view per instance, on the first resume, and routes the base class's decoding to
 * loadData.
 */
package fragment

import androidx.viewbinding.ViewBinding
import app.layout.LayoutData
import ui.BindingFragment

/**
 * A screen built from its layout data [D] through its view binding [B] (see [BindingFragment]),
 * tracked once as a screen view the first time it shows.
 */
abstract class LayoutFragment<D : LayoutData, B : ViewBinding>(data: D?) : BindingFragment<B, D>(data) {
    /** Whether the screen view was already sent for this screen. */
    var screenTracked = false

    /** The layout data decoded from the string it is kept as in the arguments. */
    abstract fun loadData(encodedData: String): D

    override fun decodeData(encodedData: String): LayoutData = loadData(encodedData)

    /** Sends the screen view. */
    open fun trackScreen() {
        // An override that skips super leaves the flag false, so it runs again on every resume.
        screenTracked = true
    }

    override fun onResume() {
        super.onResume()
        // The flag belongs to the instance, so a recreated fragment tracks its screen once more.
        if (!screenTracked) trackScreen()
    }
}
