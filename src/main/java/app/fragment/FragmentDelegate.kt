/*
 * Lets a fragment host child screens by supplying the container id and the fragment manager they
 * are added with.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A screen that shows other screens in one of its own containers: the container's id and the
 * fragment manager they are added with.
 */
interface FragmentDelegate<T : Fragment> {
    fun fragmentContainerId(): Int

    fun hostFragmentManager(): FragmentManager
}
