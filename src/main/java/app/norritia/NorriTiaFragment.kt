/*
 * Shows a project-switcher screen. Its layout data is decoded from a JSON string, and the title
 * keys plus each project become list items on the fragment's TagSelectionViewModel, which a
 * ProjectListAdapter in a vertical RecyclerView then reads. A continue button gets translated
 * text, a click listener built from this fragment, and theme colours with given defaults. A screen
 * view is reported on each resume, and the page id comes from the onboarding layout data.
 */
package app.norritia

import analyticskey.AnalyticsKey
import analyticskey.feature
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allevan.lorroren.color.ButtonColor
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.databinding.FragmentNorriTiaBinding
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import com.allevan.lorroren.navigation.route.Router
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import core.appComponent
import core.asZonedDateTime
import di.resolve
import ui.DataFragment
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import logging.error
import app.pageid.PageIdProvider
import app.page.PageId
import app.registration.Screen
import screenview.ScreenViewEvent
import selection.TagSelectionViewModel
import styling.StyleRegistry
import theming.resolveColor
import app.translation.TextTranslator
import utils.applyTextStyle
import utils.trackScreenView
import viewbinding.viewBinding
import viewmodel.ViewModelFactory
import viewutils.translate

internal class NorriTiaFragment(
    data: NorriTiaLayoutData? = null,
) : DataFragment<NorriTiaLayoutData>(data), PageIdProvider {

    /**
     * Evaluated only on first access. It yields null when the onboarding layout data or its
     * analytics block is absent. The marker is appended to the feature name, so "Tags" becomes
     * "Tags Onboarding".
     */
    private val analyticsData: ScreenViewEvent? by lazy {

        val onboardingPageStrings = params.onboardingPageLayoutData
            ?: return@lazy null

        val onboardingAnalyticsData = onboardingPageStrings.onboardingAnalytics
            ?: return@lazy null

        val screen = Screen(onboardingAnalyticsData.screenName, "project_switcher")
        ScreenViewEvent(screen, mapOf(AnalyticsKey.feature to "${onboardingAnalyticsData.featureName} $ONBOARDING_MARKER"))
    }

    private val binding by viewBinding(FragmentNorriTiaBinding::inflate, this)
    val viewModel by viewModels<TagSelectionViewModel>(factoryProducer = { ViewModelFactory(null) })

    private val translations by lazy { appComponent().resolve<TextTranslator>() }
    override fun getViewBinding(): FragmentNorriTiaBinding = binding

    val router by lazy { appComponent().resolve<Router>() }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen records another view. Nothing is
        // sent when params carries no analytics.
        params.analytics?.let { analytics ->
            appComponent().trackScreenView(ScreenViewEvent(Screen(analytics.screenName, "project_switcher"), emptyMap()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title item is added first, so it sits at position 0 and the projects follow in
        // params order. A missing date, start or end gives a null date instead of failing, and
        // each item's zone id is read from the view model's timezone provider at build time.
        viewModel.items = mutableListOf<ProjectListAdapter.ListItem>().apply {
            add(
                ProjectListAdapter.TitleItem(
                    title = "lorroRen.project_switcher.title", description = "lorroRen.project_switcher.subtitle",
                ),
            )
            addAll(params.projects.map { project ->
                ProjectListAdapter.ProjectItem(
                    name = project.name,
                    startDate = project.date?.start?.asZonedDateTime(null),
                    endDate = project.date?.end?.asZonedDateTime(null),
                    imageUrl = project.image,
                    tag = project.content.project,
                    zoneId = viewModel.timezoneProvider.zoneId(),
                )
            })
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ProjectListAdapter(viewModel)
        }
        binding.button.apply {
            text = translations.translate("common.continue")
            // The listener is handed the fragment itself, so it is bound to this instance.
            setOnClickListener(SolsaRiaClickListener(this@NorriTiaFragment))
            applyTextStyle(StyleRegistry.textStyles.style("continueButton", TextStyle.Preset.headlineM))
        }
        // Colours are applied only after the binding and button setup above, since update writes
        // straight to the inflated views.
        update()
    }

    private fun update() {
        val colorNode = ColorNode.norriTia
        binding.container.setBackgroundColor(colorNode.backgroundColor())
        val buttonColor = colorNode.button
        // resolveColor looks up the theme path under the button node and is given the default
        // primary background and inverse text colours as the third argument.
        binding.button.setBackgroundColor(
            resolveColor(appComponent(), buttonColor.path("background"), ButtonColor.defaultColors().background.primary),
        )
        binding.button.setTextColor(
            resolveColor(appComponent(), buttonColor.path("text"), ButtonColor.defaultColors().text.inverse),
        )
    }

    /**
     * This throws when either the onboarding layout data or its page id is missing, instead of
     * returning a placeholder id.
     */
    override fun pageId(): PageId = PageId(params.onboardingPageLayoutData?.pageId ?: throw PageIdProvider.PageIdProviderKt.missingPageIdException(this))

    override fun loadData(encodedData: String): NorriTiaLayoutData {
        val json = appComponent().resolve<Json>()
        return try {
            json.decodeFromString(NorriTiaLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            appComponent().logger.error("String decoding of ${NorriTiaLayoutData::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    private companion object {
        const val ONBOARDING_MARKER = "Onboarding"
    }
}
