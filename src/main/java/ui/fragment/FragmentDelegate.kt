package ui.fragment

import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.NavigationController

/**
 * A fragment that hosts a navigation stack of its own: the features pushed from inside it go on
 * [childManager]; [iconRes] is its icon where it is shown as a tab.
 */
interface FragmentDelegate<T> : NavigationController<T> {
    val iconRes: Int

    val childManager: FragmentManager
}
