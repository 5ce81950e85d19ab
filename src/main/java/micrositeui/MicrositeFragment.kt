/*
 * Shows a web page and restores its WebView state across recreation when it can.
 */
package micrositeui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.allevan.pelvalia.microsite.MicrositeLayoutData
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The microsite screen: the layout data's web page in a WebView, links opening inside it.
 */
class MicrositeFragment() : Fragment() {

    constructor(layoutData: MicrositeLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(MicrositeLayoutData.serializer())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            // restoreState returns null when the bundle holds no usable state, so the layout's URL
            // is loaded on first creation and whenever restoring fails.
            if (savedInstanceState == null || restoreState(savedInstanceState) == null) {
                loadUrl(layoutData.url)
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state is saved into the same bundle that onCreateView reads back; before the view
        // exists or after it is gone, nothing is saved.
        super.onSaveInstanceState(outState)
        (view as? WebView)?.saveState(outState)
    }
}
