package app.calrerel.login

import app.installation.preferences
import app.installation.project
import kotlinx.coroutines.CoroutineScope
import storage.storageOf

class VerifyTokenAction(
    private val viewState: CalrerelMemberViewModel,
    private val baseUrl: String,
    private val token: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val response = viewState.memberRepository.verifyToken(baseUrl, token)

        // The member's time zone and id (the tickets request's credentials) are written together only on success; a null response stores
        // nothing and returns false.
        if (response != null) {
            viewState.localStorage.preferences.project().iana.set(java.util.TimeZone.getDefault().id)
            storageOf(viewState.localStorage.preferences).loggedIn().set(response.data.id)
        }

        return response != null
    }
}
