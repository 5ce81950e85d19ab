/*
 * Once the attached view is laid out, makes the send-email button as tall as the email input
 * layout so the two line up.
 */
package app.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding

class ToolbarHeightSync(private val binding: CalrerelLoginFragmentBinding) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaches first, because updating the layout params requests another layout, which would
        // otherwise fire this listener again.
        v.removeOnLayoutChangeListener(this)
        binding.sendEmailButton.apply {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.emailInputLayout.measuredHeight
            }
        }
    }
}
