/*
 * Exposes the base web view fragment's data and binding under the names data and webViewBinding,
 * with the JVM getter name data() for Java callers. It also gives two overridable screen options
 * with their defaults.
 */
package webview

import app.layout.LayoutData
import app.webview.BaseWebViewFragment
import com.allevan.lorroren.color.DefaultColors

/**
 * A web view screen whose layout data its subclass decodes, under the names the Pelvalia screens
 * use: [data] and [webViewBinding].
 */
abstract class WebViewFragment(data: LayoutData?) : BaseWebViewFragment<LayoutData>(data) {
    @get:JvmName("data")
    val data: LayoutData
        get() = getData()

    val webViewBinding: Binding
        get() = binding

    /** Whether the screen shows the options of the app's bar (true unless the screen says). */
    open fun isOptionEnabled(): Boolean = true

    /** The status bar style the screen is shown with (null: the activity's). */
    open fun statusBarColor(): DefaultColors.StatusBar? = null
}
