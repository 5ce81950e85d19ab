package notification

import logging.info
import logging.error

import app.compat.NotificationStatus
import app.di.get
import app.installation.LocalStorageResolver
import app.locale.appLocale
import app.preferences.notificationStore
import app.ui.nav.awaitCompletion
import com.allevan.core.networking.CoreRequest
import app.di.resolve
import app.preferences.store
import notification.PushRegistrarImpl as ConcreteNotificationRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import com.allevan.core.notification.repository.Registration
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private class RegisterNotifications(
    private val token: String?,
    private val repository: ConcreteNotificationRepository,
) {

	// The registrar's helpers: the lock release, the registration URL of this installation under
	// an API URL, and the signature for the project.
	private var locked = false

	private fun releaseLock() {
		if (locked) {
			locked = false
			ConcreteNotificationRepository.unlockMutex(repository)
		}
	}

	private fun buildBaseUrl(apiUrl: String) = ConcreteNotificationRepository.appendInstallationPath(repository, apiUrl)

	private fun appendSecret(project: String) = ConcreteNotificationRepository.sign(repository, project)

	// A failed call is retried as BackoffRetryPredicate decides: up to 8 times, doubling the delay.
	private fun <T> Flow<T>.applyPolicy() = retryWhen { cause, attempt -> BackoffRetryPredicate(repository)(this, cause, attempt) }

	suspend fun register(collector: FlowCollector<RegistrationState>) {
		with(repository) {
			// Ensure that we block other concurrent use of push token registration.
			mutex.lock()
			locked = true
			try {
			// The same storage resolver is used for both the token update and the registration
			// record.
			val storageResolver = appProvider.resolve() as LocalStorageResolver

			// Update the current token
			storageResolver.projectNode
				.notificationStore()
				.getCurrentPushToken()
				.set(token)

			// Get the "opted-in" status.
			val notificationsEnabled = NotificationStatus.Checker.isEnabled(NotificationStatus(context).manager)

			// Get the config.
			val config = (localStorage.configuration as StateFlow<CoreConfiguration?>).value

			// Get the API version.
			val apiVersion = config?.notifications?.apiUrl

			// Get the project.
			val project = client
				.getTag()
				?: run {
					// The mutex is held at this point, so it must be released before throwing or
					// later registrations would wait forever.
					releaseLock()
					throw IllegalStateException("Project should be set at this point.")
				}

			// Unregister the current token: is it mismatching with what the new token is?
			(appProvider.resolve() as LocalStorageResolver).store
				.notificationStore()
				.registration()
				.state
				.value.let { it as Registration? }
				?.takeIf {
					// A stored registration differing in token, API URL or project must be removed
					// from the server before the new one is made.
					it.pushToken != token ||
						it.apiUrl != apiVersion ||
						it.project != project
				}?.let {
					// The registration to remove is read again from the current storage.
					storageResolver.projectNode
						.notificationStore()
						.registration()
						.state
						.value.let { it as Registration? }
						?.let { current ->
							try {
								coreApi.unregister(buildBaseUrl(current.apiUrl), appendSecret(current.project))
							} catch (t: Throwable) {
								// An unregister failure is only logged, so registration of the new
								// token still goes ahead.
								logger.error("Failure to unregister notifications for ${current.project}", t)
							}
						}
				}

			// If there is no API version, or if the push token is empty, do not register.
			if (apiVersion.isNullOrEmpty() || token.isNullOrEmpty()) {
				// Clear the currently registered token.
				storageResolver.projectNode
					.notificationStore()
					.registration()
					.set(null)

				// The lock is released before emitting, so a slow collector does not block other
				// registrations.
				releaseLock()

				// Emit an Idle registration state.
				collector.emit(RegistrationState.Idle.INSTANCE)
			} else {
				val registration = Registration(
					apiUrl = apiVersion,
					project = project,
					pushToken = token,
					isOptIn = notificationsEnabled,
				)

				// Registration is a value compared by equality, so an unchanged token, URL,
				// project and opt-in status skips the network call.
				if (registration != storageResolver.projectNode.notificationStore().registration().state.value) {

					var failed = false
					// Register with the current data.
					flow<Unit> { coreApi.register(buildBaseUrl(apiVersion), appendSecret(project), CoreRequest.Registration(
						registrationToken = token,
						locale = appLocale().toLocale().toLanguageTag(),
						isOptin = notificationsEnabled,
					)) }
						.applyPolicy()
						.catch {
							// After a failure the lock is released and Failure emitted here, and
							// the registration is not stored.
							logger.error("Failure to register notifications on $project", it)
							releaseLock()
							failed = true
							collector.emit(RegistrationState.Failure(it))
						}
						.awaitCompletion()
					if (failed) return

					// Store the registration.
					storageResolver.projectNode
						.notificationStore()
						.registration()
						.set(Registration(
							apiUrl = apiVersion,
							project = project,
							pushToken = token,
							isOptIn = notificationsEnabled,
						))

					// Newly registered to push notifications.
					logger.info("Successfully registered to notifications for $project")
				}

				// Unlock the mutex, this will allow following calls.
				releaseLock()

				// Successful push registration state.
				collector.emit(RegistrationState.Idle.INSTANCE)
			}
			} finally {
				releaseLock()
			}
		}
	}
}

/**
 * The block of the flow that PushRegistrarImpl.observeRegistration returns: registers [token]
 * through [repository] and emits the resulting state. The continuation argument is unused.
 */
internal class RegisterNotificationsContinuation(
    private val repository: ConcreteNotificationRepository,
    private val token: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<RegistrationState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RegistrationState>) =
        RegisterNotifications(token, repository).register(collector)
}
