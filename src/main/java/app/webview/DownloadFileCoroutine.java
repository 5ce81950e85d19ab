/*
 * Lets Java code hand a suspend call to a coroutine builder. Each invoke forwards the host screen,
 * the URL and the MIME type to downloadFile, together with the continuation it is given. The
 * instance keeps only those three values, so every invoke starts the same download.
 */
package app.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block WebDownloadListener launches in the web view screen's lifecycle scope: downloads the
 * URL as the MIME type through the screen's downloadFile (DownloadFileCoroutine.kt).
 */
public final class DownloadFileCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BaseWebViewFragment<?> host;
    private final String url;
    private final String mimeType;

    // the compiled block's form: the continuation it would be created with is not needed here
    public DownloadFileCoroutine(BaseWebViewFragment<?> host, String url, String mimeType, Continuation<?> completion) {
        this.host = host;
        this.url = url;
        this.mimeType = mimeType;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DownloadFileCoroutineKt.downloadFile(host, url, mimeType, continuation);
    }
}
