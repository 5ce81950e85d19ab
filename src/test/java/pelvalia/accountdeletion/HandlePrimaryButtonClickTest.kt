/*
 * Tests HandlePrimaryButtonClick against AccountDeletionViewModel with an executor that returns a
 * fixed result and metrics that ignore every call. Dispatchers.Unconfined runs the view model's
 * work on the calling thread, so the state and the event can be read right after the click handler
 * returns.
 */
package pelvalia.accountdeletion

import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import accountdeletion.AccountDeletionViewModel
import android.content.Context
import analytics.EventPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import metrics.ContentRepository
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandlePrimaryButtonClickTest {
    private val metrics = object : ContentRepository {
        override fun onActivityStarted(activityContext: Context) {}
        override fun track(metrics: EventPayload) {}
        override fun onActivityStopped(activityContext: Context) {}
    }

    /**
     * The executor records the argument it receives and returns the given result, whatever that
     * argument is.
     */
    private fun viewModel(result: AccountDeletionResult, urls: MutableList<String>) = AccountDeletionViewModel(
        object : DeleteAccountExecutor {
            override suspend fun deleteAccount(jsonBody: String): Any? = result.also { urls.add(jsonBody) }
        },
        metrics,
        Dispatchers.Unconfined,
    )

    @Test
    fun anAcceptedDeletionIsReportedAsSuccess() = runBlocking {
        val urls = mutableListOf<String>()
        val viewModel = viewModel(AccountDeletionResult.SUCCESS, urls)

        HandlePrimaryButtonClick(viewModel, "http://127.0.0.1:8080/pelvalia/account/delete")()

        // The single recorded argument is the url handed to HandlePrimaryButtonClick.
        assertEquals(listOf("http://127.0.0.1:8080/pelvalia/account/delete"), urls)
        // receive suspends until the view model has sent its event; the name shows which outcome
        // was reported.
        assertEquals("account_deletion/success", viewModel.events.receive().name)
        assertEquals(AccountDeletionViewModel.DeletionStatus.SUCCESS, viewModel.state.value)
    }

    @Test
    fun aRefusedDeletionIsReportedAsFailure() = runBlocking {
        val viewModel = viewModel(AccountDeletionResult.FAIL, mutableListOf())

        HandlePrimaryButtonClick(viewModel, "http://127.0.0.1:8080/pelvalia/account/delete")()

        assertEquals("account_deletion/fail", viewModel.events.receive().name)
        assertEquals(AccountDeletionViewModel.DeletionStatus.FAIL, viewModel.state.value)
    }
}
