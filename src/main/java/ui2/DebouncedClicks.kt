package ui2

import android.view.View

/**
 * The debounced click listener as Kotlin callers call it, on the view: clicks within [interval]
 * milliseconds of the last accepted one are ignored (ViewExtensionsKt.setDebouncedOnClickListener).
 */
fun View.setDebouncedOnClickListener(interval: Int, action: (View) -> Unit) =
    ViewExtensionsKt.setDebouncedOnClickListener(this, interval, action)
