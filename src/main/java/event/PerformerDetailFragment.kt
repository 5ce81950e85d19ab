/*
 * Shows one performer's detail screen, configured by layout data that can also be decoded from a
 * JSON string. When the view is created it sets up the schedule list, then collects a performer
 * flow from the view model. Each emission rebinds the content, image, header, optional favorite
 * button and schedule items. Schedule item taps navigate only when the layout data carries a
 * route. Every resume dispatches a screen view event whose parameters come from the same view
 * model.
 */
package event

import logging.error

import kotlinx.coroutines.Dispatchers
import analytics.BaseAnalyticsFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.lorroren.ColorResolver
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.event.performers.PerformerDetailLayoutData
import com.allevan.lorroren.color.ColorPalette
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.withDefaults
import com.allevan.lorroren.navigation.layout.RedirectionHash
import di.AppComponent
import app.analytics.ScreenChange as ScreenViewEvent
import registry.FactoryDefinition as Parameters
import analytics.AnalyticsKey as TrackingKey
import keys.displayName
import keys.performerId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.layout.LayoutData
import performers.PerformerViewModel
import app.schedule3.ScheduleItemViewData
import app.registration.Screen
import theme.Theme
import dispatch.dispatch
import app.ui.binding.ArgsViewModelFactory

class PerformerDetailFragment : BaseAnalyticsFragment<PerformerDetailLayoutData> {
    /**
     * Built lazily on first access, using a factory resolved from the app container and cast to
     * the framework factory type.
     */
    private val viewModel: PerformerViewModel by viewModels {
        e0_2.g(
            AppComponent.container().resolve(
                ArgsViewModelFactory::class,
                Unit,
                Parameters()
            )
        ) as ViewModelProvider.Factory
    }

    constructor(data: PerformerDetailLayoutData) : super(data)

    // Only for recreation by the framework; the layout data is then restored by the base class.
    @Deprecated("Use the constructor that takes layout data")
    constructor() : super(null)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun getPerformerName(): String = layoutData.analytics.name

    override fun getPerformerViewModel(): PerformerViewModel = viewModel

    /**
     * Layout data may omit the status bar; the current theme's default is used then.
     */
    override fun getStatusBar(): DefaultColors.StatusBar {
        return layoutData.statusBar ?: Theme.current.defaultStatusBar()
    }

    override fun decodeLayoutData(encodedData: String): PerformerDetailLayoutData {
        val json = e0_2.g(
            AppComponent.container().resolve(
                Json::class,
                Unit,
                Parameters()
            )
        ) as Json
        // A SerializationException is logged and then rethrown, so callers still see the failure;
        // any other exception propagates without this log line.
        try {
            return json.decodeFromString(PerformerDetailLayoutData.serializer(), encodedData)
        } catch (throwable: SerializationException) {
            AppComponent.container().logger.error(
                "String decoding of " + LayoutData.Companion.javaClass + " went wrong: " + (throwable.message)
            )
            throw throwable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes null as the handler when no route is configured, so onScheduleItemTap is never
        // wired without a route to resolve.
        val onItemTap = if (layoutData.scheduleItemRoute != null) ::onScheduleItemTap else null

        setupScheduleItems(
            layoutData.listLayout,
            layoutData.listStyle,
            onItemTap
        )
        setupViews()

        // Tied to the view lifecycle, so collection stops when the view is destroyed. flowOn moves
        // only the upstream work to IO, while the collect block runs on the scope's main
        // dispatcher. collectLatest cancels an unfinished binding when a newer performer arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            getPerformerViewModel().observePerformer(
                getPerformerName(),
                layoutData.performerId,
                layoutData.contentOptions,
                layoutData.displayOptions
            )
                .flowOn(Dispatchers.IO)
                .collectLatest { performer ->
                    showContent()
                    // The image is shown only when the performer has a URL; otherwise nothing is
                    // called.
                    performer.imageUrl?.let { showImage(it) }
                    bindHeader(performer, true)
                    // The favorite button is set up only when favorites editing is configured,
                    // with missing settings filled from the fragment's defaults.
                    layoutData.favoritesEditing?.let { favoritesEditing ->
                        val editing = favoritesEditing.withDefaults(getFavoritesDefaults())
                        val palette = Theme.current.colors
                        val container = AppComponent.container()
                        // Uses the palette entry "myActivityIcon" and falls back to the fallback
                        // palette's primary color.
                        val iconColor = ColorResolver.resolve(
                            container,
                            palette.colorsFor("myActivityIcon"),
                            ColorPalette.fallback().primary.color
                        )
                        // Favorite state is observed by performer id, but the add and remove
                        // actions capture the performer from this particular emission.
                        setupFavoriteButton(
                            editing,
                            iconColor,
                            getPerformerViewModel().favorites.observe(
                                layoutData.performerId
                            ),
                            { getPerformerViewModel().addFavorite(performer) },
                            { getPerformerViewModel().removeFavorite(performer) }
                        )
                    }
                    bindScheduleItems(performer, layoutData.listLayout, layoutData.listStyle, true, true)
                }
        }
    }

    private fun onScheduleItemTap(item: ScheduleItemViewData) {
        // Does nothing when no route is configured. The item's id fills the "scheduleItemId"
        // placeholder, and navigation happens only if the resolver returns a route.
        layoutData.scheduleItemRoute?.let {
            val route = routeResolver
                .resolve(
                    it,
                    mapOf(
                        "scheduleItemId" to item.id.toString(),
                    ),
                )
            if (route != null) {
                routeNavigator.navigate(route, this)
            }
        }
    }

    /**
     * The performer id is always included. The display name is added only when the view model
     * finds one, e.g. an unknown id yields a single-entry map.
     */
    suspend fun buildTrackingParams(): Map<TrackingKey, String> {
        val params = mutableMapOf(TrackingKey.performerId() to layoutData.performerId)
        val displayName = getPerformerViewModel().findDisplayName(layoutData.performerId)
        if (displayName != null) {
            params[TrackingKey.displayName()] = displayName
        }
        return params
    }

    override fun onResume() {
        super.onResume()
        // Launched in the fragment's own scope, so an event is sent on every resume. The suspend
        // parameter build finishes before dispatch.
        lifecycleScope.launch {
            AppComponent.container().dispatch(
                ScreenViewEvent(
                    Screen(getPerformerName(), "performer_detail"),
                    buildTrackingParams(),
                ),
            )
        }
    }
}
