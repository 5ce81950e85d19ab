/*
 * Shows a survey in a web view driven by SurveyWebViewLayoutData, given directly or decoded from a
 * string. On first view creation it sets the activity-shared view model's sign-on token as a
 * cookie for the survey URL; every resume sends a screen event; destroy closes the view model's
 * session. The layout data also supplies the redirection hash.
 */
package survey.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsKey
import app.analytics.Navigation
import app.analytics.ScreenAction
import app.analytics.URL
import app.analytics.send
import app.di.get
import app.layout.LayoutData
import app.layout.decode
import app.navigation.RedirectionProvider
import app.registration.Screen
import app.ui.binding.ArgsViewModelFactory as ViewModelFactory
import app.webview.BaseWebViewFragment as WebViewFragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import surveys.SurveyService as SurveyViewModel

class SurveyWebViewFragment(
    data: SurveyWebViewLayoutData? = null,
) : WebViewFragment<SurveyWebViewLayoutData>(data), RedirectionProvider {

    companion object{
        const val DEFAULT_FLAGS = 0
    }

    // Shared with the hosting activity, built by the injected factory
    private val viewModel: SurveyViewModel by activityViewModels {
        resolve<ViewModelFactory>()
    }

    // Life cycle
    override fun onDestroy() {
        super.onDestroy()
        viewModel.session.close()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so each return to this screen logs another event with the screen
        // name and URL.
        Navigation.send(
            ScreenAction(
                screen = Screen(
                    (layoutData as SurveyWebViewLayoutData).screen.name,
                    "pelvalia_survey"
                ),
                analyticsProperties = mapOf(AnalyticsKey.URL to (layoutData as SurveyWebViewLayoutData).screen.url)
            )
        )
    }

    // Redirection Provider
    override fun getRedirectionHash(): RedirectionHash {
        // The cast throws if layoutData is null or another type, as do the casts in onResume and
        // onViewCreated.
        return (layoutData as SurveyWebViewLayoutData).redirection
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only set the session cookie when no web view state was restored
        if (savedWebViewState == null) {
            val token = viewModel.singleSignOnToken
            val url = (layoutData as SurveyWebViewLayoutData).url
            // CookieManager reads the token as a Set-Cookie header value for url, so the token
            // must already be a name=value pair.
            CookieManager.getInstance().setCookie(
                url,
                token,
                CookieCallback(
                    this
                )
            )
        }
    }

    /**
     * Decodes with the type fixed to SurveyWebViewLayoutData.
     */
    override fun decodeData(encodedData: String): SurveyWebViewLayoutData = LayoutData.decode<SurveyWebViewLayoutData>(encodedData)
}
