/*
 * A cold flow. Each collection subscribes to the stored state's flow and maps every stored value
 * to an AccountInfo built from its answers, so a collector gets one AccountInfo per stored
 * emission.
 */
package accountinfo

import app.installation.ObservableLocalStorageValue
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The attendee's account info as an account provider gives it: the answers of the Pelvalia state
 * stored for the project, a new [AccountProvider.AccountInfo] whenever the stored state changes.
 */
class AccountInfoSource(
    private val state: ObservableLocalStorageValue<DispatchedPelvaliaState>,
) : Flow<AccountProvider.AccountInfo> {

    override suspend fun collect(collector: FlowCollector<AccountProvider.AccountInfo>) {
        // A stored value that is not a DispatchedPelvaliaState makes the cast throw, which ends
        // the collection.
        state.flow.map { stored -> AccountProvider.AccountInfo((stored as DispatchedPelvaliaState).answers) }.collect(collector)
    }
}
