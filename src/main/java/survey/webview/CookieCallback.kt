/*
 * Reloads the fragment's web view whatever Boolean arrives, including null, but only while the
 * fragment is added.
 */
package survey.webview

import android.webkit.ValueCallback

/**
 * Told when the survey's single sign-on cookie is set: the survey page is loaded again, now with
 * the cookie.
 */
class CookieCallback(private val fragment: SurveyWebViewFragment) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        if (fragment.isAdded) {
            fragment.binding.webView.reload()
        }
    }
}
