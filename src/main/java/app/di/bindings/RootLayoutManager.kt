package app.di.bindings

import app.conditionfilter.filterMatching
import app.conditions.ConditionSetEvaluator
import app.content3.ProjectTagProvider
import app.layout.LayoutProvider
import app.onboarding.OnboardingState
import app.onboarding.fragment.OnboardingFragmentFactory
import app.result.Storage
import com.allevan.lorroren.onboarding.OnboardingContext
import androidx.fragment.app.FragmentManager as E_2
import androidx.fragment.app.FragmentManager as F_2
import ui.fragment.ChildHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RootLayoutManager(
    private val layoutProvider: LayoutProvider,
    private val onboardingState: OnboardingState,
    private val stateHolder: SessionStateHolder,
    private val configProvider: FeatureConfigProvider,
    private val projectConfigProvider: ProjectTagProvider,
    private val conditionEvaluator: ConditionSetEvaluator,
    private val scope: CoroutineScope,
) : SessionManager {

    private var registrar: E_2? = null

    init {
        scope.launch {
            // Every configuration event, and every project tag change, rebuilds the session.
            // collectLatest cancels a build that is still running.
            configProvider.events.combine(projectConfigProvider.tagFlow) { a, _ -> a }
                // and so does a change of the onboarding pages (a project without them resets them)
                .combine(onboardingState.configuration) { a, _ -> a }
                .collectLatest { launchSession() }
        }
    }

    override fun observeSession(registrar: F_2, newSession: Boolean) = with(this) {
        // The activity the session was built for, started again, keeps it.
        val sameActivity = this@RootLayoutManager.registrar === registrar
        this@RootLayoutManager.registrar = registrar
        // A resumed session is rebuilt right away. A new one waits for the combined flow above.
        // A new activity after one that showed a session gets its own: the session is rebuilt, and
        // the root the earlier activity held is dropped rather than shown again.
        if (!sameActivity) {
            if (!newSession || stateHolder.sessionState.value != null) scope.launch { launchSession() }
            stateHolder.sessionState.value = null
        }
        SessionStateHolder.sessionFlow
    }

    override suspend fun launchSession() {
        // Nothing is built until a config value and a registrar both exist. Whichever arrives
        // second triggers the build.
        val featureConfig = configProvider.value ?: return
        val registrar = registrar ?: return

        val pagesConfig = onboardingState.configuration.value
        val onboardingPageEntries = pagesConfig?.pages ?: emptyList()

        val layoutPages = onboardingPageEntries.filterMatching(conditionEvaluator)
        val hasOnboardingSteps = layoutPages.isNotEmpty()

        val fragment = when {
            hasOnboardingSteps -> {
                val preference = layoutProvider.layoutFor(featureConfig.feature).hashFor(featureConfig.feature.params)
                // Every page entry goes to the onboarding context, not only the filtered ones. The
                // filter only decides whether onboarding is shown.
                val context = OnboardingContext(preference, onboardingPageEntries, featureConfig.feature, true)
                OnboardingFragmentFactory.instance.create(context)
            }
            else -> layoutProvider.fragmentFor(featureConfig.feature)
        }

        // The host fragment and the listener are built and registered on the main thread before
        // the session state is published.
        withContext(Dispatchers.Main) {
            val hostFragment = ChildHostFragment()

            // the listener can reach itself through the captured variable once assigned
            lateinit var listener: DisposeListener
            listener = DisposeListener(hostFragment, { listener }, fragment)
            registrar.addFragmentOnAttachListener(listener)

            stateHolder.sessionState.value = hostFragment
            stateHolder.session = Storage(null)
        }
    }
}
