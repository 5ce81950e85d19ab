/*
 * Asks the member repository to send a magic link for this email and slug, and only if that call
 * reports success stores the email in the logged-in flag preference.
 */
package app.calrerel.login

import app.installation.preferences
import kotlinx.coroutines.CoroutineScope
import storage.storageOf

class SendMagicLinkAction(
    private val viewState: CalrerelMemberViewModel,
    private val baseUrl: String,
    private val email: String,
    private val slug: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val performed = viewState.memberRepository.sendMagicLink(baseUrl, slug, email)

        if (performed) {
            storageOf(viewState.localStorage.preferences).loggedInFlag().set(email)
        }

        return performed
    }
}
