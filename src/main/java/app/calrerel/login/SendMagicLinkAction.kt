package app.calrerel.login

import app.di.Services
import app.installation.UserInfo

class SendMagicLinkAction(
    private val viewModel: CalrerelLoginViewModel,
    private val emailOrPhone: String,
    private val viewMode: String,
    private val lastEventId: String?,
) {
    suspend operator fun invoke(): Boolean {
        val performed = viewModel.repository.sendMagicLink(emailOrPhone, viewMode, lastEventId)

        // The login is saved only when the link was sent, so a failed request leaves stored
        // accounts untouched.
        if (performed) {
            Services.ticketingAccounts(viewModel.dependencies.container).saveLogin(UserInfo.CALREREL, viewMode)
        }

        return performed
    }
}
