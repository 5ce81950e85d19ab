/*
 * Decodes a web view screen's JSON params into WebViewData with the app component's Json. It then
 * opens a WebViewFragment on that data. createLayout and getRedirectionHash both cast their params
 * to WebViewData, so they must be handed what decodeParams returned; anything else fails with
 * ClassCastException.
 */
package com.allevan.lorroren.webview

import androidx.fragment.app.Fragment
import app.di.get
import app.webview.WebViewFragment
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.data.WebViewData
import di.AppComponent
import feature.Feature
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * The web view feature: its params ([WebViewData]) open a [WebViewFragment] on their URL, the
 * page's redirection keyed by that URL. The tree names no key for it; "LorroRen.WebView" is a
 * guess in the family of the kit's feature keys.
 */
class WebViewFeature : Feature() {
    override val featureKey: FeatureKey = FEATURE_KEY

    override fun decodeParams(params: JsonElement?): WebViewData =
        AppComponent.get().get<Json>().decodeFromJsonElement(WebViewData.serializer(), params ?: JsonNull)

    override fun createLayout(params: Any?): Fragment {
        val data = params as WebViewData
        // The fragment's layout data carries the hash built from the same params, so the screen
        // and getRedirectionHash agree on it.
        return WebViewFragment(WebViewLayoutData(data.url, data.newWindowMode, data.analytics, getRedirectionHash(data)))
    }

    /**
     * The hash pairs the feature key with the URL alone, so two opens of one URL with different
     * newWindowMode or analytics give the same key and URL.
     */
    override fun getRedirectionHash(params: Any?): RedirectionHash = RedirectionHash(FEATURE_KEY, (params as WebViewData).url)

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("LorroRen.WebView", 1)
    }
}
