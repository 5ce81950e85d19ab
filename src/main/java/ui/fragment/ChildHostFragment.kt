package ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.R

/**
 * Satisfies the delegate by exposing this fragment's own child manager and base icon.
 */
open class ChildHostFragment : BaseLayoutFragment(), FragmentDelegate<ChildHostFragment> {
    override val iconRes: Int
        get() = iconResId

    override val childManager: FragmentManager
        get() = childFragmentManager

    /**
     * Shows [fragment] as this host's content, under [tag] when one is given.
     */
    fun onTagSet(fragment: Fragment, tag: String?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.child_host_container, fragment, tag)
            .commit()
    }
}
