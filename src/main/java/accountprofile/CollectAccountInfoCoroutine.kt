/*
 * Looks up an account provider by the key in the widget parameters and, if one is found, collects
 * its account info flow through AccountInfoCollector.
 */
package accountprofile

import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.lorroren.accountprovider.AccountProviderFactory
import com.allevan.lorroren.widgets.initializer.AccountProfileWidgetParameters

// Resolves the configured account provider and forwards every account info it emits.
suspend fun collectAccountInfo(widgetLayout: AccountProfileWidgetLayout, widgetParameters: AccountProfileWidgetParameters, onAccountInfo: (AccountProvider.AccountInfo) -> Unit) {
    val providerFactory: AccountProviderFactory = widgetLayout.accountProviderFactory
    // A null result means no provider matches the key; the function then returns without calling
    // the callback.
    val provider = providerFactory.resolve(widgetParameters.provider.key, null)
    if (provider != null) {
        val options = widgetParameters.provider.options
        // collect suspends here until the provider's flow completes.
        provider.getAccountInfo().collect(AccountInfoCollector(onAccountInfo))
    }
}
