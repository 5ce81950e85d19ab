/*
 * Groups helpers for request flows and the navigation bar. runRequest wraps a producer block in
 * callbackFlow, whose block must keep the channel open, as with awaitClose, or collection fails.
 * The colour flag lives in a fragment's arguments under one key.
 */
package app.ui.nav

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.installation.LocalStorageNodeContract
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui2.StorageWrapper

object NavBarUtils {
    /**
     * A cold flow that runs the request job each time it is collected; the job sends its result
     * into the flow.
     */
    @JvmStatic
    fun <T> runRequest(job: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(job)

    /**
     * Whether [fragment] colours the navigation bar when its view is created; a fragment shown
     * inside another screen (a bottom sheet) is told not to, kept in the fragment's arguments.
     * Unless told, only the outermost screen of a window colours it: a screen nested in another
     * (a tab's content, a list in its host) leaves it to its parent.
     */
    @JvmStatic
    fun setShouldColorNavigationBar(fragment: Fragment, forceColored: Boolean) {
        // The existing arguments bundle is reused when there is one, so other arguments survive.
        // Fragment rejects new arguments once its state is saved, so set the flag before that.
        fragment.arguments = (fragment.arguments ?: android.os.Bundle()).apply { putBoolean(SHOULD_COLOR_NAVIGATION_BAR, forceColored) }
    }

    /**
     * An explicit flag always wins. Without one, a fragment inside a ui.BaseFragment gives false,
     * and one with no parent or another parent type gives true.
     */
    @JvmStatic
    fun getShouldColorNavigationBar(fragment: Fragment): Boolean =
        fragment.arguments?.takeIf { it.containsKey(SHOULD_COLOR_NAVIGATION_BAR) }?.getBoolean(SHOULD_COLOR_NAVIGATION_BAR)
            ?: (fragment.parentFragment !is ui.BaseFragment)

    private const val SHOULD_COLOR_NAVIGATION_BAR = "shouldColorNavigationBar"

    @JvmStatic
    fun createWrapper(node: LocalStorageNodeContract): StorageWrapper = app.util.createWrapper(node)

    /** Gives the window's navigation bar the colour, with dark buttons over a light colour. */
    @JvmStatic
    fun updateNavigationBarAppearance(window: Window?, color: Int) {
        window ?: return
        window.navigationBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Luminance above 0.5 counts as light: white (1.0) gets dark buttons, black (0.0)
            // keeps light ones. Only that one bit changes; the other system UI flags are kept.
            val light = ColorUtils.calculateLuminance(color) > 0.5
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}
