/*
 * Starts file downloads requested by a WebView inside the host fragment's lifecycle scope,
 * rejecting data URIs and logging any failure instead of letting it escape the callback.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import di.AppComponent;
import kotlinx.coroutines.BuildersKt;

import logging.Logger;

import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;

import android.webkit.DownloadListener;

public final class WebDownloadListener implements DownloadListener {
    public final BaseWebViewFragment<?> $host;

    public WebDownloadListener(BaseWebViewFragment<?> downloadHost) {
        this.$host = downloadHost;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        BaseWebViewFragment<?> host = this.$host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        try {
            // In DownloadListener's argument order, str is the URL and str4 the MIME type; both
            // must be non-null.
            Intrinsics.checkNotNull(str);
            // The prefix test is case-sensitive, so only lower-case "data:" is rejected.
            if (StringsKt.startsWith(str, "data:", false)) {
                throw new IllegalArgumentException("\"data:\" URI are not supported for download");
            }
            Intrinsics.checkNotNull(str4);
            // The lifecycle scope cancels the download coroutine when the host's lifecycle ends.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFileCoroutine(host, str, str4, null));
        } catch (Throwable th) {
            // Null checks, the data URI rule and launch errors all end here; a null URL is logged
            // as "null".
            Logger.log(AppComponent.getInstance().getLogger(), "Couldn't download " + str, th, new Object[0], 2);
        }
    }
}
