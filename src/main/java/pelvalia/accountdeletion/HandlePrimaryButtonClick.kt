/*
 * Asks the view model's delegate to delete the account, then sends a success or fail event with a
 * route string and sets the matching deletion status.
 */
package pelvalia.accountdeletion

import accountdeletion.AccountDeletionViewModel

class HandlePrimaryButtonClick(
    private val api: AccountDeletionViewModel,
    private val url: String
) {
    suspend operator fun invoke() {
        // The when must stay exhaustive over both result values; in each branch the event is sent
        // before the state changes.
        when (api.delegate.delete(url)) {
            AccountDeletionResult.SUCCESS -> {
                api.events.send(
                    AccountDeletionViewModel.Success("account_deletion/success")
                )
                api.state.value = AccountDeletionViewModel.DeletionStatus.SUCCESS
            }

            AccountDeletionResult.FAIL -> {
                api.events.send(
                    AccountDeletionViewModel.Fail("account_deletion/fail")
                )
                api.state.value = AccountDeletionViewModel.DeletionStatus.FAIL
            }
        }
    }
}
