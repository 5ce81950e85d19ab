package pelvalia.registration.manager

import com.allevan.pelvalia.registration.model.RegistrationData
import kotlinx.coroutines.flow.StateFlow

/**
 * The project's Pelvalia registration: whether the attendee is registered, and the step that
 * stores a registration the registration page (or an attendee import) gives.
 */
interface PelvaliaRegistrationManager {
    /** Whether the attendee is registered in the project, following every registration stored. */
    val registered: StateFlow<Boolean>

    /** Stores [data]'s token as the project's Pelvalia JWT and marks the attendee registered. */
    fun register(data: RegistrationData)
}
