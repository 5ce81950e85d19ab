/*
 * Checks a login token with the server and, on success, moves the page host to the fragment's page
 * token; on failure it shows an error alert. The loading state is shown first, so it stays visible
 * while the request runs on the IO dispatcher as a child of the view model's job.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.pageid.PageIdProvider
import app.calrerel.login.VerifyTokenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalrerelLoginVerifyToken(private val f: CalrerelLoginFragment, private val token: String) {

    fun CoroutineScope.verifyToken() {
        launch {
            f.showState(CalrerelLoginFragment.State.LOADING_VALIDATING_TOKEN)
            val viewState = f.viewModel.value
            val isSuccess = withContext(
                viewState.viewModelScope.coroutineContext + Dispatchers.IO,
                VerifyTokenAction(
                    viewState = viewState,
                    baseUrl = f.layoutData.apiUrl,
                    token = token
                )
            )
            if (isSuccess) {
                // If no provider is found for the fragment, the page does not change.
                PageIdProvider.from(f)?.setPage(f.pageToken.value, true)
            } else {
                f.alertRouter.value.showAlert(
                    title = f.getString("common.an_error_occured"),
                    message = f.getString("ticketing.calrerel.login.validating_account.error.message"),
                    positiveAction = f.getString("common.ok"),
                    onDismiss = {
                        f.onDialogDismiss()
                    }
                )
            }
        }
    }
}
