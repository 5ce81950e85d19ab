/*
 * Base fragment that inflates a shared layout and exposes a fixed home icon.
 */
package ui.fragment

import com.allevan.lorroren.R

import androidx.fragment.app.Fragment

open class BaseLayoutFragment : Fragment(R.layout.base_layout_fragment_layout) {
    val iconResId: Int = R.drawable.ic_home
}
