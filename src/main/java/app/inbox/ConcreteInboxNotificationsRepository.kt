/*
 * Fetches inbox notifications for a query on the injected coroutine context. It reads the API key
 * from the secrets store, signs the project tag with that key, and passes the query and the
 * signature to the API.
 */
package app.inbox

import app.secrets.SecretsStore
import app.signing.SignatureGenerator
import secrets.MissingSecretException as SecretMissingException
import com.allevan.lorroren.inbox.Notifications
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ConcreteInboxNotificationsRepository(
    private val api: InboxNotificationsApi,
    private val secrets: SecretsStore,
    private val cipher: SignatureGenerator,
    private val coroutineContext: CoroutineContext
) : NotificationsFetcher {
    override suspend fun fetchInboxNotifications(query: String): Notifications = withContext(coroutineContext) {
        // With no key stored, this throws SecretMissingException before any signing or API call.
        val key = secrets.values["notificationInboxApi"] ?: throw SecretMissingException("notificationInboxApi secret missing", null)
        val projectId = cipher.projectTagProvider.projectTag()
        val signature = cipher.sign(projectId, key)
        api.getNotifications(query, signature)
    }
}
