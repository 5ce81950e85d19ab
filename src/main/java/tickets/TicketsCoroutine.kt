/*
 * Runs the tickets screen's logout as a block that a coroutine scope launches; invoking it calls
 * only the fragment's logout, which does not suspend.
 */
package tickets

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tickets.ui.TicketsScanFragment

/**
 * The tickets screen's confirmed logout, launched in its scope: the provider forgets the member and
 * the screen shows no tickets.
 */
internal class TicketsCoroutine(private val fragment: TicketsScanFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The call runs on whatever thread the launching scope runs this block on, since nothing here
     * switches the dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.logout()
    }
}
