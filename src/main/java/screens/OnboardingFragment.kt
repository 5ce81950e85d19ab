/*
 * Hosts the onboarding screen: newInstance stores the onboarding context as JSON in the arguments,
 * the getter decodes it, and the first view creation hands OnboardingFactory's screen to the host
 * through onTagSet.
 */
package screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.allevan.lorroren.onboarding.OnboardingContext
import kotlinx.serialization.json.Json
import onboarding.OnboardingFactory
import ui.fragment.ChildHostFragment

/**
 * The onboarding shown over the app: a host whose content is the onboarding screen made for its
 * context (kept encoded in the arguments, so a recreated host shows the same pages).
 */
class OnboardingFragment : ChildHostFragment() {
    /**
     * Decoded anew on each read; requireNotNull fails when the arguments lack the key, as they do
     * for a host not made by newInstance.
     */
    val onboardingContext: OnboardingContext
        get() = Json.decodeFromString(OnboardingContext.serializer(), requireNotNull(requireArguments().getString(CONTEXT_KEY)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated host gets its screen back from the child fragment manager.
        if (savedInstanceState == null) onTagSet(OnboardingFactory.create(onboardingContext), null)
    }

    companion object {
        private const val CONTEXT_KEY = "onboardingContext"

        @JvmStatic
        fun newInstance(context: OnboardingContext) = OnboardingFragment().apply {
            arguments = bundleOf(CONTEXT_KEY to Json.encodeToString(OnboardingContext.serializer(), context))
        }
    }
}
