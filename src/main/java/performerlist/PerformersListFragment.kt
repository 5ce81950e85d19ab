/*
 * Supplies ScheduleFragment with the performers-specific parts: the MyPerformers favourite ids
 * from the container, a view model whose factory receives the layout data, the theme and text
 * styles, tracking, and the adapter. setupAdapter builds the adapter from the layout data and
 * records the screen name. A tapped card goes to openDetail, which encodes the performer id, the
 * screen name and any favourites-editing settings as JSON and navigates through the Router. Most
 * overrides cast layoutData to PerformersListLayoutData, so they need it set. Only title falls
 * back, to the localized string.
 */
package performerlist

import app.di.get
import app.registration.Screen
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import colors.resolveColor
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.event.performers.PerformerDetailFeature
import com.allevan.event.performers.PerformersListLayoutData
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import app.schedule.ListItem
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.favorites.favoriteIconsOf
import com.allevan.lorroren.favorites.resolveFavoritesEditing
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import di.AppComponent
import model.SerializableModel
import app.schedule.ScheduleFragment
import favorites.MutableFavoriteIds
import registry.FactoryDefinition as Parameters
import strings.LocalizedStrings
import textstyles.ActivitiesTextStyles
import theme.Theme
import tracking.TrackingData
import app.ui.binding.ArgsViewModelFactory
import app.ui.binding.ColorDividerInfo
import viewmodel.PerformersListViewModel
import widgets.DisposableViewHolder

/**
 * The performers list ("Event.PerformersList"): the layout's title (or the localized
 * "event.performers.title"), then the performers of the list's filter as cards, with a favourites
 * button that adds them to "MyPerformers" when the layout allows editing favourites; a tapped
 * performer opens their detail.
 */
class PerformersListFragment(data: PerformersListLayoutData?) :
    ScheduleFragment(data, e0_2.g(AppComponent.container().get(MutableFavoriteIds::class, "MyPerformers", Parameters())) as MutableFavoriteIds<String>) {

    /**
     * This constructor passes null layout data, which title is the only override here to handle
     * without a cast.
     */
    @Deprecated("Use the constructor that takes the layout data")
    constructor() : this(null)

    override val title: String
        get() = (layoutData as? PerformersListLayoutData)?.title ?: LocalizedStrings.get(localizationContext(), "event.performers.title")

    // The factory is resolved from the container with the layout data as its parameters.
    private val viewModel: PerformersListViewModel by viewModels {
        e0_2.g(
            AppComponent.container().get(ArgsViewModelFactory::class, Unit, Parameters(layoutData))
        ) as ViewModelProvider.Factory
    }

    /**
     * Built on the first read of layoutParams and reused afterwards. The separator colour falls
     * back to the default segment colour when the theme has none.
     */
    private val lazyLayoutParams = lazy {
        ColorDividerInfo(resolveColor(AppComponent.container(), Theme.buildPath("separator"), ColorNode.defaultColors().segment.color), false, 24)
    }
    /**
     * Assigned only in setupAdapter, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var listAdapter: ListAdapter<*, DisposableViewHolder>

    override val layoutParams get() = lazyLayoutParams.value
    /**
     * Pairs the layout's analytics screen name with the literal performers_list.
     */
    override val tracking get() = TrackingData(Screen((layoutData as PerformersListLayoutData).analytics.screenName, "performers_list"), emptyMap())
    override val textStyle get() = ActivitiesTextStyles.current.textStyle
    override val backgroundStyle get() = Theme.background
    override val filteringBarStyle get() = Theme.filteringBar
    override val filteringBarTheme get() = ActivitiesTextStyles.current.filteringBar
    override val redirectionHash get() = (layoutData as PerformersListLayoutData).hash
    override val textStylesOverride get() = TextStyleSubsystem(ActivitiesTextStyles.current)
    override val colorScheme get() = Theme.colorScheme()
    override val colorMode get() = Theme.colorMode()
    /**
     * Uses the theme's status bar when the layout sets none.
     */
    override val statusBarColors get() = (layoutData as PerformersListLayoutData).statusBar ?: Theme.statusBar()

    override val listViewModel get() = viewModel

    override fun setupAdapter() {
        val args = layoutData as PerformersListLayoutData
        screenName = args.analytics.screenName
        listAdapter = PerformersListAdapter(
            this,
            args.analytics.screenName,
            args.favoritesEditing?.let { favoriteIconsOf(resolveFavoritesEditing(it, localizationContext())) },
            layoutParams,
            viewModel.favoriteIds,
            ::openDetail,
        )
        listAdapter.notifyDataSetChanged()
    }

    /** A tapped performer opens their detail ("Event.PerformerDetail"), pushed on the list's navigation. */
    private fun openDetail(card: ListItem.Card) {
        val args = layoutData as PerformersListLayoutData
        // For example, card p7 on screen Lineup gives {performerId: p7, analytics: {name:
        // Lineup}}, plus favoritesEditing when the layout has it.
        val params = buildJsonObject {
            put("performerId", card.itemId)
            putJsonObject("analytics") { put("name", args.analytics.screenName) }
            args.favoritesEditing?.let { put("favoritesEditing", SerializableModel.ModelDefaults.json().encodeToJsonElement(FavoritesEditing.serializer(), it)) }
        }
        AppComponent.get().get<Router>().navigate(this, FeatureInfo(PerformerDetailFeature.FEATURE_KEY, params), RouteHandler.PUSH)
    }

    override fun decodeLayoutData(encodedData: String): SerializableModel<*> {
        // Decodes with the container's Json instance, so that instance's settings govern parsing
        // of the stored layout data.
        val json = e0_2.g(AppComponent.container().get(kotlinx.serialization.json.Json::class, Unit, Parameters())) as kotlinx.serialization.json.Json
        return json.decodeFromString(PerformersListLayoutData.serializer(), encodedData)
    }
}
