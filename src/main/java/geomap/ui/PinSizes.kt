/*
 * Both sizes are recomputed from density-independent pixels on every read and never cached.
 */
package geomap.ui

import app.ui.binding.ViewUtils

/** The sizes in pixels of a "nativePin" marker's pin and of the glyph drawn in its middle. */
object PinSizes {
    val pinSize: Int get() = ViewUtils.dpToPx(32)

    val glyphSize: Int get() = ViewUtils.dpToPx(16)
}
