/*
 * Once the attached view is laid out, sets the send-email button's minimum width to half the
 * accounts container's measured width, and does so only once.
 */
package app.onboarding

import android.view.View
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding

class MinWidthSync(private val binding: CalrerelLoginFragmentBinding) : View.OnLayoutChangeListener {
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
        v.removeOnLayoutChangeListener(this)

        binding.sendEmailButton.apply {
            // Integer division rounds down: a 301 px container gives 150.
            val halfWidth = binding.myAccountsContainer.measuredWidth.div(2)
            minWidth = halfWidth
        }
    }
}
