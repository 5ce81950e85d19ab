package app.webview

import app.di.get

import app.config.values.Labeled
import app.webview.webViewScreen as Screen
import kotlinx.serialization.json.Json
import model.SerializableModel
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewLayoutData
import kotlinx.serialization.SerializationException
import app.analytics.ScreenChange as ScreenView
import di.AppComponent
import dispatch.dispatch as track
import logging.error
import navigation.RedirectionHashProvider

/**
 * Fragment responsible for displaying a WebView. Inherits functionality from
 * [BaseWebViewFragment] and implements [RedirectionHashProvider].
 *
 * This fragment handles the loading and display of web content within a WebView component.
 * It integrates with the application's navigation and analytics systems.
 *
 * @constructor Creates a new instance of WebViewFragment.
 * @param label An optional [Labeled] object containing label information for the screen.
 */
class WebViewFragment(
    label: Labeled<*>? = null,
) : BaseWebViewFragment<WebViewLayoutData>(
    data = label,
), RedirectionHashProvider {

    /**
     * Override of the [trackScreen] method to dispatch a screen view event.
     *
     * This method is called to register the screen as viewed in the app's analytics system.
     * It uses the screen name from the layout data, the "webview" screen class and the [ActionDispatcher].
     */
    override fun trackScreen() {
        // Base tracking runs first; this screen-view event is sent in addition to it.
        super.trackScreen()
        // The screen name comes from the layout data's screen label, with the fixed "webview"
        // class and no extra properties.
        AppComponent.current().track(
            ScreenView(
                Screen(
                    name = layoutData.screenLabel.name,
                    `class` = "webview",
                ),
                emptyMap(),
            ),
        )
    }

    /**
     * Provides the [RedirectionHash] required for navigation purposes.
     *
     * The redirection hash is extracted from the [WebViewLayoutData].
     */
    override val redirectionHash: RedirectionHash
        get() = layoutData.redirectionHash

    /**
     * Decodes a JSON string representing web view data into a [WebViewLayoutData] object.
     *
     * Uses a [Json] to perform the decoding. If decoding fails, it logs an error message
     * including the companion object's class name and the error details.
     *
     * @param encodedData The JSON string to decode.
     * @return The decoded [WebViewLayoutData] object.
     * @throws SerializationException If the decoding process fails.
     */
    override fun decodeWebViewData(encodedData: String): SerializableModel<*> = try {
        // The decoder is resolved from the app component on every call, and WebViewLayoutData's
        // serializer is applied to the raw string.
        AppComponent.current().get<Json>().decodeFromString(WebViewLayoutData.serializer(), encodedData)
    } catch (e: SerializationException) {
        // The message names the class of the SerializableModel companion object, not
        // WebViewLayoutData.
        AppComponent.current().getLogger().error(
            "String decoding of ${SerializableModel.Companion.javaClass} went wrong: ${e.message}",
        )
        // The exception is rethrown after logging, so callers still see the decoding failure.
        throw e
    }

}
