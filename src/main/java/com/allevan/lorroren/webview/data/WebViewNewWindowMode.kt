/*
 * Lists the three ways a web view may open a link that asks for a new window; each SerialName is
 * the string the JSON carries for that case.
 */
package com.allevan.lorroren.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a web view opens a link that asks for a new window; the serial names are the ones the
 * configuration writes (see ConfigValueFactory's descriptor).
 */
@Serializable
enum class WebViewNewWindowMode {
    @SerialName("push")
    Push,

    @SerialName("present")
    Present,

    @SerialName("external")
    External,
}
