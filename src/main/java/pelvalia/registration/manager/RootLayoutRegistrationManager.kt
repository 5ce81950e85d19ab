/*
 * register writes the auth token as both the Pelvalia JWT and the settings access token, the
 * attendee id as the user token, and the registration's JSON under the registration storage's key.
 * It then sets the registered preference that registered exposes as a flow. Only after all of
 * these writes does it start the root layout session, so the rebuilt layout reads the new values.
 */
package pelvalia.registration.manager

import app.di.bindings.RootLayoutManager
import app.installation.LocalStorageNodes
import app.installation.LocalStorageResolver
import app.utils.pelvaliaStorage
import app.utils.settings
import com.allevan.pelvalia.registration.model.RegistrationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import utils.registrationStorage

/**
 * Keeps the registration in the project's local storage and, once an attendee registers, builds
 * the root layout again, so that the screens and onboarding pages behind the registered condition
 * follow the new state.
 */
internal class RootLayoutRegistrationManager(
    private val storage: LocalStorageResolver,
    private val rootLayoutManager: RootLayoutManager,
) : PelvaliaRegistrationManager {

    /**
     * The registration storage is resolved again on each read, from whatever storage.project is at
     * that moment.
     */
    override val registered: StateFlow<Boolean>
        get() = registrationStorage(storage.project).registered.flow

    override fun register(data: RegistrationData) {
        storage.project.pelvaliaStorage.jwt().value.set(data.authToken)
        // what the registration's readers take: the badges their access token, the check-in its
        // user token (the attendee's id) and the event pass the registration itself
        storage.project.settings().accessToken.value.set(data.authToken)
        storage.project.pelvaliaStorage.userToken().value.set(data.attendeeId)
        storage.storage.setItem(LocalStorageNodes.keyOf(registrationStorage(storage.project)), data.toJson())
        // This comes after the stored data, so any reader that sees registered as true also finds
        // the token and the registration JSON.
        registrationStorage(storage.project).registered.preference.set(true)
        // The scope is never kept, so register returns at once and the session relaunch runs later
        // on the Default dispatcher.
        CoroutineScope(Dispatchers.Default).launch { rootLayoutManager.launchSession() }
    }
}
