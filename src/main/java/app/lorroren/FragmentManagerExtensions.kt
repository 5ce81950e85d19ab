/*
 * Replaces a container's fragment and pushes a named back stack entry. commitAllowingStateLoss
 * lets this run after state is saved, though the change can then be lost on restore.
 */
package app.lorroren

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.backStackName

/**
 * Shows the fragment in container [id] in place of the one there, on a back stack entry named
 * after it ([backStackName]), so that it can be found and returned to later.
 */
fun FragmentManager.replaceFragment(id: Int, fragment: Fragment, tag: String?) {
    beginTransaction()
        .replace(id, fragment, tag)
        .addToBackStack(fragment.backStackName())
        .commitAllowingStateLoss()
}
