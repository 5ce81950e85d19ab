/*
 * Shows a registration page in a WebView and tracks analytics for it. When the view is created,
 * the view model loads a configuration off the main thread. Back on the main thread, the fragment
 * either sets a cookie for the configured URL and hands the config to CookieCallback, or loads the
 * URL directly. A JavaScript bridge is registered whose calls log a user-registration event, and
 * it is removed when the view is destroyed. Each accessor casts data to RegistrationLayoutData,
 * which supplies the redirection hash, page id and analytics category.
 */
package registration

import logging.error

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import analytics.EventPayload
import analytics.itemCategory
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import flow.MessageBroker
import app.pelvalia.flow.PelvaliaRemoteState as RegistrationFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.layout.LayoutData
import registry.FactoryDefinition as Parameters
import tracking.EventProvider
import navigation.RedirectionHashProvider
import registrationevents.userRegistration
import screenanalytics.ScreenEventProvider
import app.analytics.ScreenChange as ScreenEvent
import app.registration.Screen
import app.page.PageId
import app.pageid.PageIdProvider
import services.serviceContainer
import com.allevan.lorroren.color.ThemeColors
import tracking.trackEvent
import tracking.trackScreenView
import app.ui.binding.ArgsViewModelFactory as ViewModelFactory
import webview.WebViewFragment

/**
 * A WebView based registration screen using the RegistrationFlow to initialize itself.
 */
internal class RegistrationFragment : WebViewFragment, RedirectionHashProvider, ScreenEventProvider, PageIdProvider {

    constructor(data: RegistrationLayoutData) : super(data)

    /**
     * Passes null as data, and every cast of data below expects a RegistrationLayoutData, so those
     * casts throw while data stays null.
     */
    @Deprecated("Use the constructor that takes the layout data")
    constructor() : super(null)

    /**
     * Created on first access through a factory resolved from the service container, and scoped to
     * this fragment.
     */
    private val viewModel: RegistrationFlow by viewModels(
        factoryProducer = {
            e0_2.g(serviceContainer().resolve(ViewModelFactory::class, Unit, Parameters(*arrayOf<Any?>()))) as ViewModelProvider.Factory
        },
    )

    override val redirectionHash: RedirectionHash
        get() = (data as RegistrationLayoutData).redirectionHash

    override fun isOptionEnabled(): Boolean = false

    override fun pageId(): PageId = PageId((data as RegistrationLayoutData).page.pageId)

    /**
     * Opens [url] (a device-linking page) in the registration shown, whose cookie is already set.
     */
    fun runRegistration(url: String) {
        // post queues the load on the WebView's UI thread, so callers on other threads can use
        // this method.
        webViewBinding.webView.post { webViewBinding.webView.loadUrl(url) }
    }

    override fun statusBarColor(): DefaultColors.StatusBar = ThemeColors.statusBar()

    override fun decodeData(encodedData: String): LayoutData {
        // The Json instance is resolved from the service container on each call.
        val json = e0_2.g(serviceContainer().resolve(Json::class, Unit, Parameters(*arrayOf<Any?>()))) as Json
        return try {
            json.decodeFromString(RegistrationLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            serviceContainer().logger.error("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            // Rethrows after logging, so the caller still sees the decode failure.
            throw e
        }
    }

    // region Tracking
    override val analyticsEvent: ScreenEvent? by lazy {
        val data = data as RegistrationLayoutData
        // Without onboarding analytics, no screen event is provided. With analytics named Basic,
        // the category becomes "Basic Onboarding".
        val analytics = data.onboardingPage?.analytics ?: return@lazy null
        ScreenEvent(
            Screen(data.page.pageId, "pelvalia_registration"),
            mapOf(AnalyticsKey.itemCategory to "${analytics.name} Onboarding"),
        )
    }

    /**
     * Built once, on first use from the JavaScript bridge. Its category is null when the page has
     * no onboarding analytics.
     */
    private val registrationEvent by lazy {
        UserRegistrationEvent((data as RegistrationLayoutData).onboardingPage?.analytics?.name)
    }

    data class UserRegistrationEvent(
        val itemCategory: String?,
    ) : EventPayload {
        override fun track(provider: EventProvider) {
            provider.logEvent(
                event = AnalyticsEvent.userRegistration,
                attributesMap = itemCategory?.let { mapOf(AnalyticsKey.itemCategory to itemCategory) } ?: emptyMap(),
            )
        }
    }
    // endregion

    //region Lifecycle methods
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load the registration configuration, then set the cookie or load the URL in the web view
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val config = viewModel.loadRegistration(data as RegistrationLayoutData)
            // WebView and CookieManager calls are made on the main thread.
            withContext(Dispatchers.Main) {
                if (config.cookie != null) {
                    // With false, only the memory cache is cleared and disk cache files are kept.
                    webViewBinding.webView.clearCache(false)
                    CookieManager.getInstance().setAcceptCookie(true)
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webViewBinding.webView, true)
                    // This branch does not load the URL itself. That step is left to
                    // CookieCallback, which receives this fragment and the config.
                    CookieManager.getInstance().setCookie(config.url, config.cookie, CookieCallback(this@RegistrationFragment, config))
                } else {
                    webViewBinding.webView.loadUrl(config.url)
                }
            }
        }

        webViewBinding.webView.let {
            // Compatibility mode lets an HTTPS page load some insecure subresources.
            it.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The coroutine's main-thread block cannot run until this method returns, so the page
            // it loads gets the bridge. Each call through the bridge tracks registrationEvent.
            it.addJavascriptInterface(MessageBroker { serviceContainer().trackEvent(registrationEvent) }, "tzMobileMessageBroker")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same name as the registration, so the bridge does not outlive the view.
        webViewBinding.webView.removeJavascriptInterface("tzMobileMessageBroker")
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume with empty attributes, unlike analyticsEvent, which carries the
        // category.
        serviceContainer().trackScreenView(
            ScreenEvent(
                Screen(
                    (data as RegistrationLayoutData).page.pageId,
                    "pelvalia_registration",
                ),
                emptyMap(),
            ),
        )
    }
    //endregion

    companion object
}
