/*
 * Shows a loading screen that stays open while a project switch runs. On view creation it styles
 * the label and spinner, starts collecting the selection view model's effects and then asks it to
 * load the selection for the layout data's project. A null effect closes the screen, and an error
 * shows an alert whose dismissal closes it. `onResume` tracks the screen with the project's name
 * and id, while `getAnalytics` exposes separate onboarding analytics when the layout data carries
 * them.
 */
package app.norritia

import analytics.AnalyticsProvider
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.LayoutDataFragment
import com.allevan.lorroren.color.ColorSubsystem
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.databinding.FragmentProjectSwitchingBinding
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.navigation.route.Router
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import core.Context
import core.inject
import events.ScreenAnalytics
import extensions.applyStyle
import extensions.trackScreen
import flows.collectLatestInSafeContext
import i18n.StringProvider
import kotlinx.serialization.SerializationException as h_2
import keys.AnalyticsKey
import keys.projectId
import keys.projectName
import keys.section
import kotlinx.coroutines.launch
import layout.LayoutData
import logging.failure
import selection.SelectionViewModel
import styling.Styling
import text.invoke
import theme.resolveThemeColorValue
import app.registration.Screen
import ui.viewBinding

class ProjectSwitchingFragment(data: ProjectSwitchingLayoutData? = null) :
    LayoutDataFragment<ProjectSwitchingLayoutData>(data),
    AnalyticsProvider {

    override val binding: FragmentProjectSwitchingBinding by viewBinding(FragmentProjectSwitchingBinding::inflate, this)
    private val viewModel by ViewModelLazy(
        SelectionViewModel::class,
        { viewModelStore },
        { app.ui.binding.ArgsViewModelFactory() },
    )

    private val stringProvider: StringProvider by lazy { Context.get().inject() }
    private val router: Router by lazy { Context.get().inject() }

    @get:JvmName("screenAnalytics")
    private val analytics by lazy {
        // Built lazily, so the layout data is read only on first access. The value is null when
        // the layout data has no onboarding analytics.
        val project = layoutData.onboardingPageLayoutData?.onboardingAnalytics
        if (project != null) {
            val source = Screen(project.screenName, "project_switching")
            // The section value is the feature name followed by " Onboarding".
            val element = AnalyticsKey.section to "${project.featureName} Onboarding"
            ScreenAnalytics(source, mapOf(element))
        } else {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        Context.get().trackScreen(
            ScreenAnalytics(
                Screen(layoutData.analytics.screenName, "project_switching"),
                mapOf(
                    AnalyticsKey.projectName to layoutData.project.name,
                    AnalyticsKey.projectId to layoutData.project.content.project,
                ),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the view model's state before a new load is requested.
        viewModel.state.value = null

        // With cancelling turned off, only the two `dismiss()` calls in `handleEffect` close this
        // screen.
        isCancelable = false

        // Swallow the back key so the screen stays open while switching
        view.isFocusableInTouchMode = true
        // The view must hold focus for the key listener set next to receive the back key.
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener())

        with(binding) {
            loadingText.setText("lorroRen.project_switching.loading".let(stringProvider::invoke))
            loadingText.applyStyle(Styling.textStyles.style("label", TextStyle.Default.bodyM))
            loadingText.setTextColor(
                Context.get().resolveThemeColorValue(
                    Colors.subsystem.colorsFor("label"),
                    ColorSubsystem.current().neutral.text,
                ),
            )

            // The spinner's tint comes from the activity indicator colours, falling back to the
            // neutral main colour.
            val progressColor = Context.get().resolveThemeColorValue(
                Colors.subsystem.colorsFor("activityIndicator"),
                ColorSubsystem.current().neutral.main,
            )
            loadingProgressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
        }

        // Collection starts before `loadSelection` is called below, so effects produced by that
        // call reach a running collector.
        lifecycleScope.launch {
            // Because collection uses latest-wins, a new effect cancels a handler that is still
            // suspended.
            viewModel.effect.collectLatestInSafeContext(::handleEffect)
        }

        // The project passed here is the same one reported to analytics in `onResume`.
        viewModel.loadSelection((layoutData as ProjectSwitchingLayoutData).project)
    }

    /**
     * A null value means the switch finished, and a non-null value is the failure to report.
     */
    private suspend fun handleEffect(error: Throwable?) {
        if (error != null) {
            // The alert shows before the error is logged, and the screen stays open until the user
            // dismisses the alert.
            router.showAlert(
                message = "common.an_error_occured".let(stringProvider::invoke),
                positiveAction = "common.ok".let(stringProvider::invoke),
                onDismiss = { dismiss() },
            )
            Context.get().logger.failure("An error occurred during switching project", error)
        }
        // Once the project's content is applied, the session root is built on it; the screen closes.
        else dismiss()
    }

    override fun getAnalytics() = analytics

    /**
     * Decodes the JSON layout data with the injected `Json` instance. Serialization errors are
     * logged with the class name and then rethrown, while any other exception passes through
     * without being logged.
     */
    override fun inflate(encodedData: String): LayoutData {
        val decoder: kotlinx.serialization.json.Json = Context.get().inject()
        val onboardingPages = try {
            val serializer = ProjectSwitchingLayoutData.Companion.serializer()
            decoder.decodeFromString(serializer, encodedData)
        } catch (exception: h_2) {
            Context.get().logger.failure(
                "String decoding of ${ProjectSwitchingLayoutData::class.java} went wrong: ${exception.message}",
            )
            throw exception
        }
        return onboardingPages
    }
}
