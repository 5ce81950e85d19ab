package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.calrerel.login.CalrerelMemberViewModel
import app.page.PageId
import app.pageid.PageIdProvider
import app.translation.TextTranslator
import app.installation.preferences
import app.installation.project
import storage.storageOf
import app.ui.binding.ArgsViewModelFactory
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData
import di.injectOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The Calrerel login page's screen, as the magic-link callers name it. */
internal typealias CalrerelLoginFragment = CalrerelLoginLayout

/**
 * The Calrerel login onboarding page: the member types an e-mail address and asks the Calrerel
 * backend (the layout data's apiUrl) for a magic link; the token the link carries logs the member
 * in ([verifyToken]), which completes the page.
 */
internal class CalrerelLoginLayout(val layoutData: CalrerelLoginOnboardingLayoutData) : Fragment(), PageIdProvider {
    companion object {}

    enum class Step { ENTER_EMAIL, EMAIL_SENT }

    val viewModel = viewModels<CalrerelMemberViewModel> { ArgsViewModelFactory() }

    lateinit var binding: CalrerelLoginFragmentBinding

    override fun pageId() = PageId(layoutData.onboardingPageLayoutData.pageId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBindingInflater(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showStep(Step.ENTER_EMAIL)
        binding.sendEmailButton.setOnClickListener { submitEmail() }
    }

    fun showStep(step: Step) {
        binding.emailInputLayout.visibility = if (step == Step.ENTER_EMAIL) View.VISIBLE else View.GONE
        binding.sendEmailButton.visibility = binding.emailInputLayout.visibility
        binding.subtitleView.text = getString("ticketing.calrerel.login." + step.name.lowercase() + ".subtitle")
    }

    /** Asks the backend to send a magic link to the typed address; the page then waits for it. */
    fun submitEmail() {
        val email = binding.email.text.toString().trim().lowercase()
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            val sent = withContext(Dispatchers.IO) {
                viewModel.value.memberRepository.sendMagicLink(layoutData.apiUrl, layoutData.magicLink, email)
            }
            binding.loadingView.visibility = View.GONE
            if (sent) showStep(Step.EMAIL_SENT)
            else binding.emailInputLayout.error = getString("ticketing.calrerel.login.sending_email.error.message")
        }
    }

    /** Logs the member in with the magic link's token; a valid token completes the page. */
    fun verifyToken(token: String) {
        binding.loadingView.visibility = View.VISIBLE
        lifecycleScope.launch {
            val member = withContext(Dispatchers.IO) { viewModel.value.memberRepository.verifyToken(layoutData.apiUrl, token) }
            binding.loadingView.visibility = View.GONE
            if (member != null) {
                // the logged-in member and its time zone, which the tickets request sends
                viewModel.value.localStorage.preferences.project().iana.set(java.util.TimeZone.getDefault().id)
                storageOf(viewModel.value.localStorage.preferences).loggedIn().set(member.data.id)
            }
            if (member != null) PageIdProvider.from(this@CalrerelLoginLayout)?.setPage(pageId().id, true)
            else binding.subtitleView.text = getString("ticketing.calrerel.login.validating_account.error.message")
        }
    }

    fun getString(key: String): String = injectOrNull<TextTranslator>()?.translateOrKey(key) ?: key
}

/** Verifies a magic link's token on the login page (launched in the page's scope). */
internal class CalrerelLoginVerifyTokenBlock(
    private val onboardingService: CalrerelLoginFragment,
    private val token: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = onboardingService.verifyToken(token)
}
