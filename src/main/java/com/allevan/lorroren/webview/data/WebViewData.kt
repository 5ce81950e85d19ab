/*
 * Serializable web view page description whose new-window mode falls back to External when the
 * input leaves it out.
 */
package com.allevan.lorroren.webview.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class WebViewData(
    val url: String,
    val newWindowMode: WebViewNewWindowMode = WebViewNewWindowMode.External,
    val analytics: Analytics,
) : SerializableModel<WebViewData> {

    override fun modelSerializer(): KSerializer<WebViewData> = serializer()

    /**
     * Also serializable, so WebViewLayoutData can embed it directly.
     */
    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
