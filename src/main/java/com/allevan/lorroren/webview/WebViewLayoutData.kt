/*
 * Serializable web view layout model that keeps the page URL, new-window mode, analytics and
 * redirection hash. It gives its own serializer and uses the URL as its label for the Labeled
 * contract, and it builds a Screen from the analytics screen name.
 */
package com.allevan.lorroren.webview

import app.registration.Screen

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.data.WebViewData
import com.allevan.lorroren.webview.data.WebViewNewWindowMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.config.values.Labeled

@Serializable
data class WebViewLayoutData(
    val url: String,
    val newWindowMode: WebViewNewWindowMode,
    val analytics: WebViewData.Analytics,
    val redirectionHash: RedirectionHash,
) : Labeled<WebViewLayoutData> {
    override fun modelSerializer(): KSerializer<WebViewLayoutData> = serializer()

    /**
     * Two layouts with the same URL get the same label.
     */
    override fun getLabel(): String = url

    /** The screen the analytics report this page as: its screen name. */
    val screenLabel: Screen
        get() = Screen(analytics.screenName, "webview")
}
