/*
 * Builds the screen's views in code, with no layout file: a FrameLayout holding the WebView and a
 * hidden progress bar laid over its top edge. Layout data reaches the screen through the
 * constructor, which also writes it as JSON into the arguments. After the system rebuilds the
 * fragment, the data comes back from those arguments through getData and the subclass's decoding.
 * onCreateView restores any saved web view state, onViewCreated loads the URL only when nothing
 * was restored, and onSaveInstanceState saves the web view state once the view exists.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.config.values.Labeled
import app.di.get
import app.layout.LayoutData
import app.viewmodel.PermissionViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import di.AppComponent

/**
 * A screen showing a web page in a WebView. Its layout data is kept in the arguments as JSON and
 * decoded by the subclass when the screen is recreated; the page loaded is the data's label (its
 * URL). A download the page starts goes to the system's DownloadManager ([WebDownloadListener]).
 */
abstract class BaseWebViewFragment<T : Any>(data: LayoutData?) : Fragment() {

    class Binding(val root: View, val webView: WebView, val progressIndicator: LinearProgressIndicator)

    /**
     * Cache of the decoded data; it stays null in a rebuilt fragment until getData first decodes
     * it.
     */
    private var layoutDataValue: T? = null

    lateinit var binding: Binding
        private set

    init {
        if (data != null) {
            @Suppress("UNCHECKED_CAST")
            layoutDataValue = data as T
            // Setting the arguments here, before the fragment is attached, is what lets getData
            // find the JSON again after a rebuild.
            arguments = Bundle().apply { putString(DATA_KEY, data.toJson()) }
        }
    }

    /** The layout data decoded from the JSON it is kept as; screens implement this or [decodeWebViewData]. */
    @Suppress("UNCHECKED_CAST")
    open fun decodeData(encodedData: String): T = decodeWebViewData(encodedData) as T

    /** The name some screens decode their layout data by. */
    open fun decodeWebViewData(encodedData: String): LayoutData = decodeData(encodedData) as LayoutData

    /** The layout data, under the name some screens read it by. */
    val layoutData: T
        get() = getData()

    /** The permissions a download asks for (the storage permission below Android 10). */
    val permissionViewModel: Lazy<PermissionViewModel> = lazy {
        // Resolved from the app's component context on first read, not when the fragment is
        // constructed.
        AppComponent.getComponentContext().get<ViewModel>(PermissionViewModel::class.java) as PermissionViewModel
    }

    /** Whether the page's own URL is being downloaded (set by downloadFile, which then shows the progress indicator). */
    var isDownloading = false

    /** The web view's state restored with the screen, null when none was (a new screen). */
    var savedWebViewState: Bundle? = null
        private set

    /** The instance of [R] bound in the app's container. */
    inline fun <reified R : Any> resolve(): R = AppComponent.get().get()

    /**
     * The layout data, decoded from the arguments when the screen was recreated.
     */
    fun getData(): T =
        layoutDataValue ?: decodeData(requireArguments().getString(DATA_KEY)!!).also { layoutDataValue = it }

    /**
     * Called once the page is shown; subclasses report the screen to analytics.
     */
    open fun trackScreen() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.setDownloadListener(WebDownloadListener(this))
        val progressIndicator = LinearProgressIndicator(inflater.context).apply { visibility = View.GONE }
        val root = FrameLayout(inflater.context).apply {
            addView(webView)
            // Added second, so it draws over the top of the web view, full width and only as tall
            // as it needs.
            addView(progressIndicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        binding = Binding(root, webView, progressIndicator)
        // Restored here, before onViewCreated, whose URL load is skipped whenever this value is
        // non-null.
        savedWebViewState = savedInstanceState?.getBundle(WEB_VIEW_STATE_KEY)?.also { webView.restoreState(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored web view shows the page it had.
        if (savedWebViewState == null) {
            (getData() as? Labeled<*>)?.label?.let { binding.webView.loadUrl(it) }
        }
        // Runs on every view creation, whether the page was restored or freshly loaded.
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved when onCreateView never ran; reading the lateinit binding then would
        // throw, so the web view state is simply not saved.
        if (::binding.isInitialized) {
            outState.putBundle(WEB_VIEW_STATE_KEY, Bundle().also { binding.webView.saveState(it) })
        }
    }

    companion object {
        /**
         * Keys shared by the constructor, getData and the saved instance state.
         */
        const val DATA_KEY = "data"
        const val WEB_VIEW_STATE_KEY = "webViewState"
    }
}
