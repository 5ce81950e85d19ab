/*
 * A ViewModel that rebuilds the survey cookie from the stored JWT on every read. It also offers a
 * Closeable whose close refreshes the attendee state in the view model's scope.
 */
package surveys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installation.LocalStorageResolver
import app.utils.pelvaliaStorage
import attendee.AttendeeService
import di.AppComponent
import java.io.Closeable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.warn

/**
 * The survey screen's state: the cookie that signs the attendee in to the survey site, and the
 * survey session.
 */
class SurveyService(
    private val localStorage: LocalStorageResolver,
    private val attendeeService: AttendeeService,
) : ViewModel() {

    /** The single sign-on cookie: the attendee's Pelvalia JWT (empty when they have none). */
    val singleSignOnToken: String
        get() = "singleSignOnToken=" + localStorage.project.pelvaliaStorage.jwt().value.get().orEmpty()

    /**
     * Closed when the survey screen goes away: the attendee's state is fetched again, since
     * answering the survey may have changed their answers.
     */
    val session = Closeable {
        // The refresh is launched, not awaited, so close returns at once; once the view model is
        // cleared, its scope is cancelled and the launched work won't run.
        viewModelScope.launch {
            try {
                attendeeService.fetchAndDispatch()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the coroutine stops quietly; any other failure
                // is only logged as a warning, and the state stays as it was.
                throw e
            } catch (e: Exception) {
                AppComponent.get().getLogger().warn("The attendee's state couldn't be fetched", e)
            }
        }
    }
}
