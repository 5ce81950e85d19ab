package com.allevan.lorroren.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that rewrites "http:" to "https:" in every URL before loading it.
 */
class SafeWebView(
    context: Context,
    attrs: AttributeSet?,
) : WebView(context, attrs) {

    /**
     * Every occurrence of "http:" is replaced, wherever it appears in the URL, and the match is
     * case-sensitive, so "HTTP:" is left unchanged.
     */
    override fun loadUrl(url: String) {
        super.loadUrl(url.replace("http:", "https:"))
    }
}
