/*
 * Loads the registration page once the cookie call reports back, but only while the fragment is
 * still attached.
 */
package registration

import android.webkit.ValueCallback
import app.pelvalia.flow.RegistrationRequest

/**
 * Told when the registration's cookie is set: the registration page is loaded, now with the
 * cookie.
 */
internal class CookieCallback(
    private val fragment: RegistrationFragment,
    private val config: RegistrationRequest,
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        // The reported Boolean is not read: the page loads whether or not the cookie was set.
        if (fragment.isAdded) {
            fragment.webViewBinding.webView.loadUrl(config.url)
        }
    }
}
