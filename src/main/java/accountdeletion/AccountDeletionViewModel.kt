/*
 * Holds the deletion screen's outcome. A click starts a coroutine in the view model's scope on the
 * given dispatcher, and that coroutine runs HandlePrimaryButtonClick with this view model and the
 * URL. The state starts at IDLE, and the event channel buffers without limit.
 */
package accountdeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import metrics.ContentRepository
import pelvalia.accountdeletion.DeleteAccountExecutor
import pelvalia.accountdeletion.HandlePrimaryButtonClick

/**
 * The account deletion screen's state: the primary button asks [delegate] to delete the account;
 * the outcome is sent to [events] (named for analytics) and kept in [state].
 */
class AccountDeletionViewModel(
    val delegate: DeleteAccountExecutor,
    val contentRepository: ContentRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Unlimited capacity means a send never suspends and nothing is dropped; events wait until a
     * receiver takes them.
     */
    val events = Channel<Event>(Channel.UNLIMITED)
    /**
     * Starts at IDLE, which the fragment shows as an empty status line.
     */
    val state = MutableStateFlow(DeletionStatus.IDLE)

    /** Deletes the account through the deletion endpoint at [url] (the primary button). */
    fun onPrimaryButtonClick(url: String) {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared,
        // even if a deletion is still running.
        viewModelScope.launch(dispatcher) { HandlePrimaryButtonClick(this@AccountDeletionViewModel, url)() }
    }

    sealed class Event(val name: String)

    class Success(name: String) : Event(name)

    class Fail(name: String) : Event(name)

    enum class DeletionStatus {
        IDLE,
        SUCCESS,
        FAIL,
    }
}
