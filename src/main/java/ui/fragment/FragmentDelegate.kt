package ui.fragment

import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.NavigationController

/**
 * A fragment that hosts other fragments (the screens of features) in its own child manager, shown
 * under its icon; the features pushed from inside it go on that manager's stack.
 */
interface FragmentDelegate<T> : NavigationController<T> {
    /** The icon of the host. */
    val iconRes: Int

    /** The manager the hosted fragments are added to. */
    val childManager: FragmentManager
}
