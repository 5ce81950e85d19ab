/*
 * Lets the hardware back key step back through a SafeWebView's history before the key leaves the
 * view.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.allevan.lorroren.webview.ui.SafeWebView;

public final class BackKeyListener implements View.OnKeyListener {
    public final SafeWebView $this_apply;

    public BackKeyListener(SafeWebView webView) {
        this.$this_apply = webView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        WebView webView = this.$this_apply;
        Intrinsics.checkNotNullParameter(webView, "$this_apply");
        // 4 is the back key, 1 is the key-up action
        if (i != 4 || keyEvent.getAction() != 1 || !webView.canGoBack()) {
            // Returning false leaves key-down events, other keys and an empty history to the
            // default handling.
            return false;
        }
        webView.goBack();
        // True marks the event consumed after stepping back one page.
        return true;
    }
}
