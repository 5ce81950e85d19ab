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

    @JvmStatic
    fun createWrapper(node: LocalStorageNodeContract): StorageWrapper = app.util.createWrapper(node)

    /**
     * Only the outermost screen of a window colours its navigation bar: a screen nested in another
     * (a tab's content, a list in its host) leaves it to its parent.
     */
    @JvmStatic
    fun getShouldColorNavigationBar(fragment: Fragment): Boolean = fragment.parentFragment !is ui.BaseFragment

    /** Gives the window's navigation bar the colour, with dark buttons over a light colour. */
    @JvmStatic
    fun updateNavigationBarAppearance(window: Window?, color: Int) {
        window ?: return
        window.navigationBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val light = ColorUtils.calculateLuminance(color) > 0.5
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}
