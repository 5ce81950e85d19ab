/*
 * Bottom sheet dialog fragment that hosts other fragments in one container and closes itself after
 * handing one off. Its root view comes from view binding and is tinted with the
 * EXTRA_BACKGROUND_COLOR argument. A show listener on the dialog expands the sheet. Its show and
 * showIn overrides first run the FragmentDelegate behavior, then dismiss the sheet.
 */
package ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog as b_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as c_2
import com.allevan.lorroren.R
import androidx.core.content.res.ResourcesCompat
import databinding.BottomSheetDialogFragmentContainerBinding
import fragment.FragmentDelegate
import app.ui.binding.viewBinding

class BottomSheetContainerFragment : c_2(), FragmentDelegate<BottomSheetContainerFragment> {

    val binding by viewBinding(BottomSheetDialogFragmentContainerBinding::inflate, this)

    override fun getTheme(): Int = R.style.ThemeOverlay_GCPlayer_Dialog_BottomSheet_Container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.also {
            // If the extra is absent, Bundle.getInt returns 0, which is a fully transparent tint.
            // If there are no arguments at all, the theme's default background stays.
            val backgroundColor = it.getInt(EXTRA_BACKGROUND_COLOR)
            binding.rootLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.bottom_sheet_background, null)
            binding.rootLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as b_2
        // The listener runs each time the dialog is shown, not only on first creation.
        dialog.setOnShowListener(BottomSheetExpander())
        return dialog
    }

    override val containerId: Int
        get() = 2131230866

    override fun showIn(container: BottomSheetContainerFragment) {
        super.showIn(container)
        // Dismissal comes after the delegate call returns, so the hand-off starts before the sheet
        // closes.
        dismiss()
    }

    override fun show(fragment: Fragment, onAttach: () -> Unit) {
        super<FragmentDelegate>.show(fragment, onAttach)
        dismiss()
    }

    companion object {
        const val EXTRA_BACKGROUND_COLOR = "EXTRA_BACKGROUND_COLOR"
    }
}
