/*
 * Hosts swap fragments into their container with a replace transaction. They learn when the new
 * fragment attaches through a listener that removes itself after its one match.
 */
package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.allevan.lorroren.navigation.NavigationController
import ui.BottomSheetContainerFragment

/**
 * A fragment that shows other fragments in one of its own containers ([containerId], in its child
 * fragment manager); the routes pushed from inside it go on that manager's stack.
 */
interface FragmentDelegate<T> : NavigationController<T> {
    val containerId: Int

    /** Shows [fragment] in this host's container; [onAttach] runs once the fragment is attached. */
    fun show(fragment: Fragment, onAttach: () -> Unit) {
        // Registered before the commit so that the attach cannot be missed.
        childFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, attached: Fragment) {
                // Compared by identity, so other fragments attached in the meantime are ignored.
                if (attached !== fragment) return
                fragmentManager.removeFragmentOnAttachListener(this)
                onAttach()
            }
        })
        // commit only schedules the transaction, so onAttach runs after show returns.
        childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** Shows this host inside the bottom sheet [container]. */
    fun showIn(container: BottomSheetContainerFragment) {
        // Throws ClassCastException when the implementer is not a Fragment.
        container.show(this as Fragment) {}
    }
}
