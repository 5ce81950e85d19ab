/*
 * Refreshes the stored attendee state from the backend in one suspend call, reading the
 * registration configuration and the JWT at call time.
 */
package app.attendee

import app.installation.LocalStorageResolver
import app.modules.PelvaliaApi
import app.registration2.RegistrationConfigurationHolder
import app.utils.pelvaliaStorage
import attendee.AttendeeService
import com.allevan.pelvalia.models.DispatchedPelvaliaState

/**
 * Fetches the attendee's state from the registration configuration's user state URL (its local
 * storage placeholders filled in), with the attendee's JWT as bearer, and stores it as the
 * project's (registered) Pelvalia state. Nothing is fetched while no registration is configured or
 * the attendee has no JWT; a failed request throws.
 */
class ConcreteAttendeeService(
    private val api: PelvaliaApi,
    private val storage: LocalStorageResolver,
    private val registration: RegistrationConfigurationHolder,
) : AttendeeService {

    override suspend fun fetchAndDispatch() {
        // With no stored configuration, or none carrying an update URL, the call ends quietly.
        val url = registration.store.value?.userStateUpdateUrl ?: return
        val jwt = storage.project.pelvaliaStorage.jwt().value.get() ?: return
        // Example: a JWT abc is sent as the header "Bearer abc"; a thrown request leaves the
        // stored state untouched.
        val attendee = api.fetchAttendee(storage.substituteUrl(url), "Bearer $jwt")
        // Replaces the whole stored state with the fetched answers, postal code and virtual access
        // cards.
        storage.project.pelvaliaStorage.state.set(
            DispatchedPelvaliaState(attendee.answers, attendee.postalCode, attendee.virtualAccessCards)
        )
    }
}
