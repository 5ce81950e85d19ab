/*
 * Holds the registration screen's state. On creation it starts collecting the manager's registered
 * flow, and on each true value it fetches the attendee and dispatches the stored state under the
 * pelvalia key. loadRegistration, called when the page opens, first registers with a freshly
 * obtained JWT if the attendee is not yet registered. It then builds the request from the stored
 * JWT, so the cookie reflects any registration just made.
 */
package app.pelvalia.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installation.LocalStorageResolver
import app.remotestate.RemoteStateDispatcher
import app.utils.pelvaliaStorage
import attendee.AttendeeService
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.pelvalia.models.DispatchedPelvaliaState
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import com.allevan.pelvalia.registration.model.RegistrationData
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.error
import retrofit2.HttpException
import di.AppComponent
import java.io.IOException
import pelvalia.registration.copyroutine.CopyRoutine
import pelvalia.registration.manager.PelvaliaRegistrationManager

/** The registration page to load, with the cookie to set for it first (null: none). */
data class RegistrationRequest(val url: String, val cookie: String?)

/**
 * The registration screen's state. Opening the screen imports the attendee from a project they
 * are registered in when this one has no registration yet; while the screen is shown, each
 * registration stored fetches the attendee's state and publishes it to the remote state.
 */
class PelvaliaRemoteState(
    private val dispatcher: RemoteStateDispatcher,
    private val manager: PelvaliaRegistrationManager,
    private val storage: LocalStorageResolver,
    private val attendeeService: AttendeeService,
    private val copyRoutine: CopyRoutine,
) : ViewModel() {

    init {
        // Runs in viewModelScope: each true emission triggers a publish, and false emissions are
        // dropped.
        viewModelScope.launch {
            // The registration builds the root layout again, which clears this screen's view model:
            // a publish once started runs to its end, or the fetched state would never be sent.
            manager.registered.filter { it }.collect { withContext(NonCancellable) { publish() } }
        }
    }

    /**
     * The page [data] opens (the configuration's activation page unless it names one), with the
     * project's JWT as cookie once the attendee has one.
     */
    suspend fun loadRegistration(data: RegistrationLayoutData): RegistrationRequest {
        val configuration = data.configuration
        // Only an unregistered attendee gets a copied JWT; if getNewJwt returns null, no
        // registration is made.
        if (!manager.registered.value) {
            copyRoutine.getNewJwt(configuration.apiUrl, configuration.brandId, configuration.eventId)?.let { jwt ->
                manager.register(RegistrationData(null, null, jwt, "", null))
            }
        }
        // Read back from storage after the registration above; for example, a stored token abc
        // gives the cookie authToken=abc, and no token gives a null cookie.
        val jwt = storage.project.pelvaliaStorage.jwt().value.get()
        // data.url takes precedence over the configuration's activation URL when it is set.
        return RegistrationRequest(data.url ?: configuration.activationUrl, jwt?.let { "authToken=$it" })
    }

    private suspend fun publish() {
        try {
            // Network and HTTP failures are logged and end the publish without dispatching; any
            // other exception propagates.
            attendeeService.fetchAndDispatch()
        } catch (e: IOException) {
            AppComponent.get().logger.error("The attendee's state could not be fetched: ${e.message}")
            return
        } catch (e: HttpException) {
            AppComponent.get().logger.error("The attendee's state could not be fetched: ${e.message}")
            return
        }
        // Read only after a successful fetch, and encoded below with the default Json instance.
        val state = storage.project.pelvaliaStorage.state.get()
        dispatcher.dispatch(
            RemoteStateEntry("pelvalia", Json.encodeToJsonElement(DispatchedPelvaliaState.serializer(), state), false),
        )
    }
}
