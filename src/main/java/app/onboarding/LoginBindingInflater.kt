/*
 * Inflates the login layout and builds its view binding by looking up each required child by id.
 * The layout is inflated with no parent and is not attached, so the caller decides where the root
 * goes. A missing child stops inflation with a NullPointerException that names the absent id,
 * instead of leaving a null view in the binding for later code to trip on.
 */
package app.onboarding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import com.allevan.ticketing.R
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding

/**
 * It holds no state, so one shared instance serves every inflation.
 */
object LoginBindingInflater : Function1<LayoutInflater, CalrerelLoginFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): CalrerelLoginFragmentBinding = inflater.inflate(
        R.layout.calrerel_login_fragment, null, false).let { view ->
        val rootView = view as LinearLayout
        // Each lookup searches the whole inflated tree; getResourceName runs only on the failure
        // path, to build the message.
        val sendEmailButton: MaterialButton = view.findViewById<MaterialButton>(R.id.send_email_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.send_email_button)}"
            )
        val toolbarLogo: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.toolbar_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar_logo)}"
            )
        val myAccountsContainer: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.my_accounts_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.my_accounts_container)}"
            )
        val loadingView: ProgressBar = view.findViewById<ProgressBar>(R.id.loading_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loading_view)}"
            )
        val toolbar: KibaToolbar = view.findViewById<KibaToolbar>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}"
            )
        val email: TextInputEditText = view.findViewById<TextInputEditText>(R.id.email)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.email)}"
            )
        val emailInputLayout: TextInputLayout = view.findViewById<TextInputLayout>(R.id.email_input_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.email_input_layout)}"
            )
        val noAccountsTitle: MaterialTextView = view.findViewById<MaterialTextView>(R.id.no_accounts_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.no_accounts_title)}"
            )
        val noAccountsDescription: MaterialTextView = view.findViewById<MaterialTextView>(R.id.no_accounts_description)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.no_accounts_description)}"
            )
        val titleView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.titleView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.titleView)}"
            )
        val subtitleView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.subtitleView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.subtitleView)}"
            )
        // The argument order must match the binding constructor's parameter order. Swapping two
        // views of the same type, such as the title and subtitle text views, would still compile
        // but would bind the wrong view.
        CalrerelLoginFragmentBinding(
            rootView,
            sendEmailButton,
            toolbarLogo,
            myAccountsContainer,
            loadingView,
            toolbar,
            email,
            emailInputLayout,
            noAccountsTitle,
            noAccountsDescription,
            titleView,
            subtitleView
        )
    }
}
