package app.ui.nav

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
     * inside another screen (a bottom sheet) is told not to. Kept in the fragment's arguments;
     * true unless set.
     */
    @JvmStatic
    fun setShouldColorNavigationBar(fragment: Fragment, forceColored: Boolean) {
        fragment.arguments = (fragment.arguments ?: android.os.Bundle()).apply { putBoolean(SHOULD_COLOR_NAVIGATION_BAR, forceColored) }
    }

    @JvmStatic
    fun getShouldColorNavigationBar(fragment: Fragment): Boolean =
        fragment.arguments?.getBoolean(SHOULD_COLOR_NAVIGATION_BAR, true) ?: true

    private const val SHOULD_COLOR_NAVIGATION_BAR = "shouldColorNavigationBar"

    @JvmStatic
    fun createWrapper(node: LocalStorageNodeContract): StorageWrapper = app.util.createWrapper(node)
}
