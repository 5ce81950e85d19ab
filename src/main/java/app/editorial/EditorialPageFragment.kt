/*
 * Shows an editorial page through the shared web view base, decoding its layout data from JSON
 * with the app's Json instance. It adds an editorial screen-change event to the base tracking,
 * exposes the data's redirection hash, and adjusts web view settings around the base view setup.
 */
package app.editorial

import app.di.get

import android.os.Bundle
import android.view.View
import dispatch.dispatch
import app.analytics.ScreenChange
import di.AppComponent
import app.layout.LayoutData
import logging.error
import model.SerializableModel
import app.navigation.RedirectionProvider
import registry.FactoryDefinition as ParametersHolder
import app.registration.Screen
import app.webview.BaseWebViewFragment as WebViewFragment
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.editorial.EditorialPageLayoutData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.Unit
import androidx.annotation.Keep as d_2
import kotlin.collections.emptyMap

class EditorialPageFragment : WebViewFragment<EditorialPageLayoutData>, RedirectionProvider {

    @d_2
    @Throws(NoSuchMethodException::class)
    constructor() : super(null)

    @Throws(NoSuchMethodException::class)
    constructor(data: LayoutData?) : super(data)

    override fun decodeData(encodedData: String): EditorialPageLayoutData {
        val params = arrayOf<Any>()
        // Looked up from AppComponent on every decode; the cast throws ClassCastException if the
        // result is not a Json.
        val format = e0_2.g(AppComponent.get().get(Json::class, Unit, ParametersHolder(*params))) as Json
        // Only SerializationException failures are logged here; they are still rethrown, so callers see the same
        // exception. Other exceptions pass through unlogged.
        val decoded = try {
            format.decodeFromString(EditorialPageLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            // Log the failure, then let the caller handle the exception
            AppComponent.get().logger.error("String decoding of ${SerializableModel.javaClass} went wrong: ${e.message}")
            throw e
        }
        return decoded
    }

    override fun trackScreen() {
        super.trackScreen()

        // Dispatched after the base tracking, tagging the screen "editorial_page" with no extra
        // attributes.
        AppComponent.get().dispatch(
            ScreenChange(
                Screen(getData().analytics.screenName, "editorial_page"),
                emptyMap()
            )
        )
    }

    override fun getRedirectionHash() = getData().redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        // Set before the base onViewCreated so it is already in place during base setup.
        webView.settings.allowFileAccess = true
        super.onViewCreated(view, savedInstanceState)
        // Set after the base call, so zoom controls end up off whatever base setup did.
        webView.settings.builtInZoomControls = false
    }
}
