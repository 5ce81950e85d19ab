package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.calrerel.login.CalrerelMemberViewModel
import app.calrerel.login.SendMagicLinkAction
import app.page.PageId
import app.pageid.PageIdProvider
import app.translation.TextTranslator
import app.ui.binding.ArgsViewModelFactory
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData
import di.inject
import di.injectOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The Calrerel login onboarding page: the member types an e-mail address and asks the Calrerel
 * backend (the layout data's apiUrl) for a magic link (SendMagicLinkAction), which the send button
 * asks again once it was sent (CalrerelLoginResendLink); the token the link carries logs the member
 * in (CalrerelLoginVerifyToken), which completes the page.
 */
class CalrerelLoginFragment() : Fragment(), PageIdProvider {

    internal constructor(layoutData: CalrerelLoginOnboardingLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    internal val layoutData by keptLayoutData(CalrerelLoginOnboardingLayoutData.serializer())

    companion object {}

    enum class Step { ENTER_EMAIL, EMAIL_SENT }

    enum class State { LOADING_VALIDATING_TOKEN, EMAIL_RESENT }

    val viewModel = viewModels<CalrerelMemberViewModel> { ArgsViewModelFactory() }

    val alertRouter: Lazy<RouteNavigator> = inject<RouteNavigator>()

    /** The id the page completes under. */
    val pageToken: Lazy<String> = lazy { pageId().id }

    lateinit var binding: CalrerelLoginFragmentBinding

    var step = Step.ENTER_EMAIL

    override fun pageId() = PageId(layoutData.onboardingPageLayoutData.pageId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBindingInflater(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showStep(Step.ENTER_EMAIL)
        binding.email.setOnEditorActionListener(SubmitEditorActionListener(this))
        binding.sendEmailButton.setOnClickListener {
            if (step == Step.ENTER_EMAIL) submitEmail()
            else with(CalrerelLoginResendLink(this)) { lifecycleScope.resendMagicLink() }
        }
    }

    fun showStep(step: Step) {
        this.step = step
        binding.emailInputLayout.visibility = if (step == Step.ENTER_EMAIL) View.VISIBLE else View.GONE
        binding.subtitleView.text = getString("ticketing.calrerel.login." + step.name.lowercase() + ".subtitle")
    }

    fun showState(state: State) {
        binding.loadingView.visibility = if (state == State.LOADING_VALIDATING_TOKEN) View.VISIBLE else View.GONE
        if (state == State.EMAIL_RESENT) showStep(Step.EMAIL_SENT)
    }

    /** After an error dialog: the page asks for the address again. */
    fun onDialogDismiss() {
        binding.loadingView.visibility = View.GONE
        showStep(Step.ENTER_EMAIL)
    }

    /** Asks the backend to send a magic link to the typed address; the page then waits for it. */
    fun submitEmail() {
        val email = binding.email.text.toString().trim().lowercase()
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            val viewState = viewModel.value
            val sent = withContext(
                viewState.viewModelScope.coroutineContext + Dispatchers.IO,
                SendMagicLinkAction(viewState = viewState, baseUrl = layoutData.apiUrl, email = email, slug = layoutData.magicLink)
            )
            binding.loadingView.visibility = View.GONE
            if (sent) showStep(Step.EMAIL_SENT)
            else binding.emailInputLayout.error = getString("ticketing.calrerel.login.sending_email.error.message")
        }
    }

    fun getString(key: String): String = injectOrNull<TextTranslator>()?.translateOrKey(key) ?: key
}

/** Verifies a magic link's token on the login page (launched in the page's scope). */
internal class CalrerelLoginVerifyTokenBlock(
    private val onboardingService: CalrerelLoginFragment,
    private val token: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        with(CalrerelLoginVerifyToken(onboardingService, token)) { scope.verifyToken() }
}
