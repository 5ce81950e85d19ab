package ui.fragment

import androidx.fragment.app.FragmentManager

/**
 * A fragment that hosts other fragments (the screens of features) in its own child manager, shown
 * under its icon.
 */
interface FragmentDelegate<T> {
    /** The icon of the host. */
    val iconRes: Int

    /** The manager the hosted fragments are added to. */
    val childManager: FragmentManager
}
