/*
 * Shows a list of activities on top of ListScreenFragment, reading every screen-specific value
 * from the layout data cast to ActivitiesListLayoutData. Styles, colors and status bar settings
 * come from Theme and ActivitiesTextStyles, while the view model comes from a factory fetched from
 * the app container with the layout data as its parameters. setupAdapter wires a WidgetsAdapter to
 * the view model's favorite ids and to openDetail, which packs the tapped item into JSON
 * parameters and pushes the detail feature through the Router. decodeLayoutData rebuilds the
 * layout data from an encoded string, logging and rethrowing serialization failures.
 */
package activities2

import app.di.get

import logging.error

import app.registration.Screen
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import colors.resolveColor
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.event.activity.ActivitiesListLayoutData
import com.allevan.event.activity.ActivityDetailFeature
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.favorites.favoriteIconsOf
import com.allevan.lorroren.favorites.resolveFavoritesEditing
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import di.AppComponent
import model.SerializableModel
import listscreen.ListScreenFragment
import registry.FactoryDefinition as Parameters
import strings.LocalizedStrings
import textstyles.ActivitiesTextStyles
import theme.Theme
import tracking.TrackingData
import app.ui.binding.ArgsViewModelFactory
import app.ui.binding.ColorDividerInfo
import viewmodel.ActivitiesListViewModel
import widgets.DisposableViewHolder

class ActivitiesListFragment : ListScreenFragment {

    constructor(data: ActivitiesListLayoutData?) : super(data)

    /**
     * Passes null layout data to the base class, so the members below that cast layoutData have
     * nothing to read unless it is supplied another way.
     */
    @Deprecated("Use the constructor that takes the layout data")
    constructor() : super(null)

    /**
     * Resolved once, when the fragment is constructed, not on each read.
     */
    override val title: String = LocalizedStrings.get(localizationContext(), "event.activities.title")

    // The factory is resolved from the container with the layout data as its parameters.
    private val viewModel: ActivitiesListViewModel by viewModels {
        // The array always holds exactly one element, the layout data, which may be null; it is
        // spread into the factory parameters.
        val parameters = listOf<Any?>(layoutData).toTypedArray()
        e0_2.g(
            AppComponent.container().get(ArgsViewModelFactory::class, Unit, Parameters(*parameters))
        ) as ViewModelProvider.Factory
    }

    /**
     * The separator is built on the first read of layoutParams and the same instance is returned
     * afterwards.
     */
    private val lazyLayoutParams = lazy { createSeparatorLayout() }
    override lateinit var listAdapter: ListAdapter<*, DisposableViewHolder>

    override val layoutParams get() = lazyLayoutParams.value
    /**
     * Screen is keyed by the widget id with the fixed name "activities_list" and no extra
     * properties.
     */
    override val tracking get() = with(layoutData as ActivitiesListLayoutData) {
        TrackingData(
            Screen(widget.widgetId, "activities_list"),
            emptyMap()
        )
    }
    override val textStyle get() = ActivitiesTextStyles.current.textStyle
    override val backgroundStyle get() = Theme.background
    override val filteringBarStyle get() = Theme.filteringBar
    override val filteringBarTheme get() = ActivitiesTextStyles.current.filteringBar
    override val redirectionHash get() = (layoutData as ActivitiesListLayoutData).hash
    override val textStylesOverride get() = TextStyleSubsystem(ActivitiesTextStyles.current)
    override val colorScheme get() = Theme.colorScheme()
    override val colorMode get() = Theme.colorMode()
    override val statusBarColors get() = Theme.statusBar()

    /**
     * Exposes the same lazily created view model to the base class.
     */
    override val listViewModel get() = viewModel

    override fun setupAdapter() {
        val args = layoutData as ActivitiesListLayoutData
        listAdapter = WidgetsAdapter(
            this,
            args.widget.widgetId,
            args.compact,
            args.supportFavorites?.let {
                favoriteIconsOf(resolveFavoritesEditing(it, localizationContext()))
            },
            layoutParams,
            viewModel.favoriteIds,
            ::openDetail,
        )
        // Tells the newly assigned adapter to redraw all rows.
        listAdapter.notifyDataSetChanged()
    }

    /** A tapped activity opens its detail ("Event.ActivityDetail"), pushed on the list's navigation. */
    private fun openDetail(item: WidgetItem.CardItem) {
        val args = layoutData as ActivitiesListLayoutData
        // For an item "a1" this yields {"id":"a1","analytics":{"screenName":<widget id>}}, plus an
        // encoded "favoritesEditing" only when the layout data carries one.
        val params = buildJsonObject {
            put("id", item.itemId)
            putJsonObject("analytics") { put("screenName", args.widget.widgetId) }
            args.favoritesEditing?.let { put("favoritesEditing", SerializableModel.ModelDefaults.json().encodeToJsonElement(FavoritesEditing.serializer(), it)) }
        }
        AppComponent.get().get<Router>().navigate(this, FeatureInfo(ActivityDetailFeature.FEATURE_KEY, params), RouteHandler.PUSH)
    }

    override fun decodeLayoutData(encodedData: String): SerializableModel<*> {
        // Uses the Json instance registered in the container, requested with no parameters.
        val decoder = e0_2.g(AppComponent.container().get(kotlinx.serialization.json.Json::class, Unit, Parameters())) as kotlinx.serialization.json.Json
        val decoded = try {
            decoder.decodeFromString(ActivitiesListLayoutData.serializer(), encodedData)
        } catch (e: kotlinx.serialization.SerializationException) {
            // The error is logged and then rethrown, so callers still see the decoding failure.
            AppComponent.container().logger.error(
                "String decoding of ${SerializableModel.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
        return decoded as ActivitiesListLayoutData
    }

    private companion object {
        fun createSeparatorLayout(): ColorDividerInfo {
            // Looks up the theme's "separator" color, handing the default segment color to
            // resolveColor as the fallback.
            val separatorColor = resolveColor(
                AppComponent.container(),
                Theme.buildPath("separator"),
                ColorNode.defaultColors().segment.color
            )
            return ColorDividerInfo(separatorColor, false, 24)
        }
    }
}
