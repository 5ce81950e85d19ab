package app.ui.binding

import android.content.res.Resources

/** This many density-independent pixels in pixels of the screen. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
