package app.webview

import app.di.get

import com.allevan.lorroren.R
import app.config.values.Labeled
import di.AppComponent

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Handles the download of a file.
 *
 * This method follows these steps:
 * 1. **Permission Handling:** If the device is running an SDK version less than 29 (pre-scoped storage),
 *    it requests WRITE_EXTERNAL_STORAGE permission, or gives up when there is no activity.
 *    On newer SDKs (Q and above) this is skipped.
 * 2. **Download Request:** Creates a new [DownloadManager.Request], setting the notification
 *    visibility and MIME type.
 * 3. **Filename & Extension:** Extracts a base filename from the URL and ensures the correct
 *    extension is present.
 * 4. **Enqueue:** Enqueues the download request to the system's [DownloadManager].
 * 5. **Feedback:** Shows a Toast confirming the download has started.
 * 6. **Loading State:** If the download URL corresponds to the page's URL,
 *    it marks the fragment as downloading and shows the progress indicator.
 */
internal suspend fun <
        M : Any,
        > BaseWebViewFragment<M>.downloadFile(
    url: String,
    mimeType: String,
) {
    // Proceeds only if the single permission result taken with first() is true.
    if (
        permissionViewModel.value.let {
            if (it.buildConfigProvider.sdkVersion() < Build.VERSION_CODES.Q) {
                // With no attached activity the permission cannot be requested, so the result is
                // false and nothing is downloaded.
                activity?.let { fragmentActivity ->
                    it.permissionRequester.request(
                        fragmentActivity,
                        null,
                        null,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                } ?: flowOf(false)
            } else {
                // From Q onward the storage permission request is skipped entirely.
                flowOf(true)
            }
        }.first()
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType(mimeType)

        // Determine the filename based on the URL and MIME type
        val baseFileUrl = url.split("/").last()
        // An unknown MIME type gives an empty extension. endsWith("") is then true, so the URL's
        // last segment is kept as it is.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
        // For example, ".../report" with application/pdf becomes "report.pdf", while
        // ".../report.pdf" stays unchanged.
        val fileName = when {
            baseFileUrl.endsWith(extension) -> baseFileUrl
            else -> "$baseFileUrl.$extension"
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.allowScanningByMediaScanner()

        // Get the DownloadManager service and enqueue the request
        val downloadManager = ContextCompat.getSystemService(
            AppComponent.current().get<Context>(),
            DownloadManager::class.java,
        )
        // A null service means nothing is enqueued.
        downloadManager?.enqueue(request)

        // A detached fragment returns here, before the loading state is touched.
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.webview_message_download_start),
                Toast.LENGTH_LONG
            ).show()
        } ?: return

        // The progress indicator is shown only when the download URL equals the page's own label.
        if (url == (layoutData as? Labeled<*>)?.label) {
            isDownloading = true
            binding.progressIndicator.run {
                setIndeterminate(true)
                show()
            }
        }
    }
}
