package ui.fragment

import androidx.fragment.app.FragmentManager

/**
 * Satisfies the delegate by exposing this fragment's own child manager and base icon.
 */
open class ChildHostFragment : BaseLayoutFragment(), FragmentDelegate<ChildHostFragment> {
    override val iconRes: Int
        get() = iconResId

    override val childManager: FragmentManager
        get() = childFragmentManager
}
