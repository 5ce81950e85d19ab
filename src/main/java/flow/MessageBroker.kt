/*
 * Decodes each message posted from the page and ignores every type but registration. For a
 * registration it decodes the data and passes it to the registration manager before calling back.
 */
package flow

import android.webkit.JavascriptInterface
import app.di.get
import com.allevan.pelvalia.registration.model.RegistrationData
import com.allevan.pelvalia.registration.model.RegistrationResponse
import di.AppComponent
import kotlinx.serialization.json.Json
import pelvalia.registration.manager.PelvaliaRegistrationManager

/**
 * The bridge the registration page posts its messages to (a [RegistrationResponse] as JSON). A
 * "registration" message carries the attendee's [RegistrationData]: it is stored as the project's
 * registration, then [onRegistration] runs.
 */
class MessageBroker(private val onRegistration: () -> Unit) {
    /**
     * Extra fields in a message are skipped instead of failing the decode; malformed JSON still
     * throws out of postMessage.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The WebView calls this on a background thread, not the main thread, so onRegistration runs
     * there too.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        val response = json.decodeFromString(RegistrationResponse.serializer(), message)
        if (response.type != "registration") return
        val data = json.decodeFromJsonElement(RegistrationData.serializer(), response.data)
        AppComponent.get().get<PelvaliaRegistrationManager>().register(data)
        onRegistration()
    }
}
