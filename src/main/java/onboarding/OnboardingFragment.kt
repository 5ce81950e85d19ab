/*
 * Drives a sequence of onboarding pages in a child host. onCreate decodes the context from the
 * arguments and filters its pages once. showNextPage moves a cursor through them, and setPage,
 * called by the page on show, records completion and advances. The cursor and the shown page's id
 * survive recreation in the saved state. When the cursor passes the end, finish opens the target
 * feature, pops the host, or removes this screen.
 */
package onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.conditionfilter.filterMatching
import app.conditions.ConditionSetEvaluator
import app.di.get
import app.installation.LocalStorageResolver
import app.pageid.PageIdProvider
import app.ui.nav.ProjectLocations
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.OnboardingStorage
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import di.AppComponent
import di.injectOrNull
import features.FeatureResolver
import kotlinx.serialization.json.Json
import logging.Logger
import onboarding.layout.LayoutProvider
import ui.fragment.ChildHostFragment

/**
 * The onboarding screen: shows the context's pages whose conditions hold, one after the other,
 * each laid out by the LayoutProvider bound under its page key. A page reports itself done through
 * its [PageIdProvider.PageIdHost] (this screen), which stores its id among the project's completed
 * pages and shows the next one. After the last page the screen gives way to the feature it was
 * shown for, or closes.
 */
class OnboardingFragment : ChildHostFragment(), PageIdProvider.PageIdHost, PageSource {
    /**
     * Set in onCreate from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingContext: OnboardingContext

    private var pages: List<OnboardingPageInfo> = emptyList()
    /**
     * The index of the next page to try, not of the one shown: after pages[1] is shown it is 2.
     */
    private var next = 0
    private var currentPageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the default Json instance, as newInstance does when it encodes. A missing argument
        // makes requireNotNull throw IllegalArgumentException.
        onboardingContext = Json.decodeFromString(OnboardingContext.serializer(), requireNotNull(requireArguments().getString(CONTEXT_KEY)))
        // The pages are picked once, when the screen opens: a page completed on the way stays in
        // the list.
        pages = onboardingContext.pages.filterMatching(AppComponent.get().get<ConditionSetEvaluator>(Unit))
        // Restored before super.onCreate, which restores the child fragments, so the cursor
        // matches the page they show.
        if (savedInstanceState != null) {
            next = savedInstanceState.getInt(NEXT_KEY)
            currentPageId = savedInstanceState.getString(PAGE_ID_KEY)
        }
        super.onCreate(savedInstanceState)
        // Once per screen: a view made again (the screen back from under a pushed one) shows the
        // page its child fragment manager kept.
        if (savedInstanceState == null) showNextPage()
    }

    override fun getPageSource(): PageSource = this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(NEXT_KEY, next)
        outState.putString(PAGE_ID_KEY, currentPageId)
    }

    /**
     * The page with this id is done; when [flag] is set it counts as completed for the project.
     * The page shown moves on only when it is the one that reports.
     */
    override fun setPage(page: String, flag: Boolean) {
        if (flag) {
            val resolver = AppComponent.get().get<LocalStorageResolver>(Unit)
            val completed = OnboardingStorage(ProjectLocations.locationSourceFor(resolver.project)).pageIds
            completed.set(completed.value + page)
        }
        // A report from a page that is no longer current only records completion, so a late or
        // repeated report cannot skip a page.
        if (page == currentPageId) showNextPage()
    }

    private fun showNextPage() {
        // Pages [A, B, C], next 0, no layout for A: A is skipped (next 1) and B is shown (next 2,
        // current B). B's report shows C (next 3); C's report ends the loop and finish runs.
        while (next < pages.size) {
            val page = pages[next++]
            val layout = layoutFor(page) ?: continue
            currentPageId = page.id
            onTagSet(layout, page.id)
            return
        }
        // Cleared first, so a report after the end matches nothing and cannot call finish again.
        currentPageId = null
        finish()
    }

    // A page without a provider, or whose provider cannot lay it out, is skipped.
    private fun layoutFor(page: OnboardingPageInfo): Fragment? {
        val provider = injectOrNull<LayoutProvider>(page.key)
        if (provider == null || !provider.isAvailable()) return null
        return try {
            // A provider result that is not a Fragment throws ClassCastException here; it is
            // caught and the page is skipped like any load failure.
            provider.loadLayout(page.id, page.params) as Fragment
        } catch (e: Throwable) {
            // Throwable is caught, so any failure, not only a LayoutException, is logged and the
            // page is skipped.
            Logger.logError(AppComponent.current().getLogger(), "Onboarding page ${page.id} (${page.key}) not shown: ${e.message}", null, arrayOf(), 6)
            null
        }
    }

    private fun finish() {
        val feature = onboardingContext.feature
        // The screens package's onboarding host, not this class. as? gives null for any other
        // parent or for none.
        val host = parentFragment as? screens.OnboardingFragment
        // A target feature wins over popping the host, and removing this fragment is the fallback.
        // The replace uses this screen's own container id and tag, so the feature takes its slot.
        when {
            // the feature itself, without its onboarding this time
            feature != null -> parentFragmentManager.beginTransaction()
                .replace(id, AppComponent.get().get<FeatureResolver>(Unit).resolve(FeatureInfo(feature.key, feature.params)), tag)
                .commit()
            // the host over the app was presented as a replace kept on the back stack
            // (FragmentTransactions.addFeature): popping it brings back the screen it replaced
            host != null -> host.parentFragmentManager.popBackStack()
            else -> parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object {
        private const val CONTEXT_KEY = "onboardingContext"
        private const val NEXT_KEY = "onboardingNext"
        private const val PAGE_ID_KEY = "onboardingCurrentPageId"

        @JvmStatic
        fun newInstance(context: OnboardingContext) = OnboardingFragment().apply {
            // The context travels as JSON in the arguments, so a fragment recreated through the
            // no-argument constructor can decode it again in onCreate.
            arguments = bundleOf(CONTEXT_KEY to Json.encodeToString(OnboardingContext.serializer(), context))
        }
    }
}
