package app.webview;

import kotlin.jvm.internal.Intrinsics;

import app.utils.MiscHelpers;

import di.AppComponent;
import app.core.CoroutineBuilders;

import logging.Logger;

import app.text.Strings;

import app.strings.StringPredicates;

import android.webkit.DownloadListener;

public final class WebDownloadListener implements DownloadListener {
    public final DownloadHost $host;

    public WebDownloadListener(DownloadHost downloadHost) {
        this.$host = downloadHost;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        DownloadHost host = this.$host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Any failure, including a null URL, a null MIME type or the data: rejection, is logged
        // and swallowed rather than thrown back into the WebView.
        try {
            Intrinsics.checkNotNull(str);
            if (StringPredicates.startsWith(str, "data:")) {
                throw new IllegalArgumentException("\"data:\" URI are not supported for download");
            }
            Intrinsics.checkNotNull(str4);
            // Only the URL and MIME type reach the coroutine; user agent, content disposition and
            // length are ignored.
            CoroutineBuilders.launch(MiscHelpers.getOrCreateScope(host), null, null, new DownloadFileCoroutine(host, str, str4, null), 3);
        } catch (Throwable th) {
            Logger.log(AppComponent.getInstance().getLogger(), Strings.concat("Couldn't download ", str), th, new Object[0], 2);
        }
    }
}
