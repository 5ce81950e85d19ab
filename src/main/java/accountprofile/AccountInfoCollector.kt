/*
 * Adapts a callback into a flow collector that hands each emitted account info straight to the
 * callback.
 */
package accountprofile

import com.allevan.lorroren.accountprovider.AccountProvider
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoCollector(private val onAccountInfo: (AccountProvider.AccountInfo) -> Unit) : FlowCollector<AccountProvider.AccountInfo> {
    override suspend fun emit(value: AccountProvider.AccountInfo) {
        onAccountInfo.invoke(value)
    }
}
