package ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.b_2
import com.google.android.material.bottomsheet.c_2
import com.allevan.lorroren.R
import d1.f_2
import databinding.BottomSheetDialogFragmentContainerBinding
import fragment.FragmentDelegate
import util.viewBinding

/**
 * Bottom sheet dialog that hosts other fragments in its own child manager.
 */
class BottomSheetContainerFragment : c_2(), FragmentDelegate<BottomSheetContainerFragment> {

    val binding by viewBinding(BottomSheetDialogFragmentContainerBinding::inflate, this)

    override fun p0(): Int = R.style.ThemeOverlay_GCPlayer_Dialog_BottomSheet_Container

    override fun R(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootLayout
    }

    override fun c0(view: View, savedInstanceState: Bundle?) {
        A_3?.also {
            // Missing extra reads as 0, a fully transparent tint.
            val backgroundColor = it.getInt(EXTRA_BACKGROUND_COLOR)
            // The drawable gives the sheet its shape; the tint below supplies the color, so both
            // are set together.
            binding.rootLayout.background = f_2.a_2.a(F(), R.drawable.bottom_sheet_background, null)
            binding.rootLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun q0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.q0(savedInstanceState) as b_2
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override val childFragmentManager: FragmentManager
        get() = A()

    override val containerId: Int
        get() = 2131230866

    override fun showIn(container: BottomSheetContainerFragment) {
        super.showIn(container)
        // Showing a new fragment dismisses this sheet.
        s0()
    }

    override fun show(fragment: Fragment, onAttach: () -> Unit) {
        super.show(fragment, onAttach)
        // The sheet is dismissed once the fragment is handed on.
        s0()
    }

    companion object {
        const val EXTRA_BACKGROUND_COLOR = "EXTRA_BACKGROUND_COLOR"
    }
}
