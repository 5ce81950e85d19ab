/*
 * Resends the sign-in link to the address typed into the login form, then shows either the resent
 * state or an error alert. The request runs on the IO dispatcher as a child of the view model's
 * job, and the result is handled back in the launching scope's context.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.calrerel.login.SendMagicLinkAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalrerelLoginResendLink( val f: CalrerelLoginFragment) {

    /**
     * This is an extension on CoroutineScope, so it must be called with a scope as the receiver
     * from within this object's scope.
     */
    fun CoroutineScope.resendMagicLink() {
        launch {
            val viewState = f.viewModel.value
            // The field is trimmed and lower-cased, so stray spaces or capitals still send the
            // same address.
            val userEmail = f.binding.email.text.toString().trim().lowercase()
            val isSuccess = withContext(
                viewState.viewModelScope.coroutineContext + Dispatchers.IO,
                SendMagicLinkAction(
                    viewState = viewState,
                    baseUrl = f.layoutData.apiUrl,
                    email = userEmail,
                    slug = f.layoutData.magicLink
                )
            )
            if (isSuccess) {
                f.showState(CalrerelLoginFragment.State.EMAIL_RESENT)
            } else {
                // Dismissing the alert passes control back through onDialogDismiss.
                f.alertRouter.value.showAlert(
                    title = f.getString("common.an_error_occured"),
                    message = f.getString("ticketing.calrerel.login.sending_email.error.message"),
                    positiveAction = f.getString("common.ok"),
                    onDismiss = {
                        f.onDialogDismiss()
                    }
                )
            }
        }
    }
}
