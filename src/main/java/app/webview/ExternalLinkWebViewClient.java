/*
 * WebView client that hands every page the view starts loading to an external VIEW intent, then
 * continues normal page-start handling.
 */
package app.webview;

import logging.Logger;

import di.AppComponent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    public final WebView $this_apply;

    public ExternalLinkWebViewClient(WebView webView) {
        this.$this_apply = webView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        WebView webView2 = this.$this_apply;
        if (str != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                // Started from the WebView's context; an exception from startActivity, such as no
                // app handling the URL, is logged and the page load still continues.
                webView2.getContext().startActivity(intent);
            } catch (Throwable th) {
                Logger.log(AppComponent.getInstance().getLogger(), "Failed to parse external url", th, new Object[0], 2);
            }
        }
        // The superclass call gets the stored view rather than the callback's own parameter.
        super.onPageStarted(webView2, str, bitmap);
    }
}
