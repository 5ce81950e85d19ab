/*
 * Runs one deletion in a fixed order: read the email, look up the signing secret, build the
 * request, call the API, then clear the local account data. A missing email or secret returns FAIL
 * before any request. Errors from the call or from clearing are logged as warnings and return
 * FAIL, while coroutine cancellation propagates.
 */
package pelvalia.accountdeletion

import app.content3.ProjectTagProvider
import app.installation.LocalStorageNodes
import app.installation.LocalStorageResolver
import app.modules.PelvaliaApi
import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import app.utils.pelvaliaStorage
import app.utils.settings
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import utils.registrationStorage
import com.allevan.pelvalia.PelvaliaRequest
import java.util.Locale
import kotlinx.coroutines.CancellationException
import logging.Logger
import logging.warn

/**
 * Deletes the attendee's account through the Pelvalia API: a request signed with the
 * "pelvaliaApi" secret for the current project, naming the app's locale, this installation and
 * the attendee's email (the "email" answer of the stored Pelvalia state). Once it is deleted, the
 * account's local data (JWT, user token, state, registration flag, the badges' access token, the
 * RegistrationData that the registration stores, and the badge list saved in the project's "badges"
 * node) is cleared.
 */
class AccountDeletionController(
    private val secretsStore: SecretsStore,
    private val signatureGenerator: SignatureGenerator,
    private val projectConfig: ProjectTagProvider,
    private val pelvaliaApi: PelvaliaApi,
    private val localStorage: LocalStorageResolver,
    private val logger: Logger,
    private val locale: Locale,
) : DeleteAccountExecutor {

    /** [jsonBody] is the deletion endpoint's URL; the outcome is an [AccountDeletionResult]. */
    override suspend fun deleteAccount(jsonBody: String): Any? {
        // A missing "email" answer and a blank one both count as no email.
        val email = localStorage.project.pelvaliaStorage.state.get().answers["email"]
        if (email.isNullOrBlank()) {
            logger.warn("Account deletion: the attendee has no email")
            return AccountDeletionResult.FAIL
        }
        // Checked after the email, so a missing email is reported first even when the secret is
        // missing too.
        val secret = secretsStore.secrets["pelvaliaApi"]
        if (secret == null) {
            logger.warn("Account deletion: pelvaliaApi secret missing")
            return AccountDeletionResult.FAIL
        }
        val request = PelvaliaRequest.AccountDeletion(
            locale = locale.toLanguageTag(),
            installationId = localStorage.installation.get().identifier.value,
            email = email,
        )
        // The clearing steps sit inside the try as well, so an exception from any of them also
        // ends in FAIL after the remote call has already returned.
        return try {
            // The signature is made from the project's tag and the secret at call time. If this
            // call throws, nothing local is cleared.
            pelvaliaApi.deleteAccount(jsonBody, signatureGenerator.sign(projectConfig.tag, secret), request)
            // the deleted account's local data: its credentials, its state and its registration
            localStorage.project.pelvaliaStorage.jwt().value.set(null)
            localStorage.project.pelvaliaStorage.userToken().value.set(null)
            // The state is replaced by a newly built default state object, not set to null.
            localStorage.project.pelvaliaStorage.state.set(DispatchedPelvaliaState())
            registrationStorage(localStorage.project).registered.preference.set(false)
            localStorage.project.settings().accessToken.value.set(null)
            // a "null" item is stored as no item: the event pass then finds no registration
            localStorage.storage.setItem(LocalStorageNodes.keyOf(registrationStorage(localStorage.project)), "null")
            // the badges that the badges screen shows first, before it fetches the attendee's
            app.logging.Logger.forProject(localStorage.project).list.set(emptyList())
            AccountDeletionResult.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A refused request (an HTTP error) and an unreachable server both fail the deletion.
            logger.warn("Account deletion failed", e)
            AccountDeletionResult.FAIL
        }
    }
}
