/*
 * Builds the schedule screen on top of the list screen's root LinearLayout and turns every user
 * gesture into an action dispatched to its view model's store. The view model is created lazily
 * from the layout data, and most members read that data back with a cast, so the screen needs a
 * ScheduleLayoutData. onViewCreated inserts the header, the date picker and a hidden timeline into
 * the root view. It then launches one collector per view-model flow on the view's lifecycle scope,
 * and each collector redraws only its own part. The rows come from observeRows and the adapter
 * from setupAdapter; row taps and timeline taps both go through openDetail, which pushes the
 * detail feature through the Router.
 */
package app.schedule.collect

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.schedule4.ScheduleFilter
import app.schedule4.ScheduleFilterCollector
import app.schedule4.EmptyStateCollector
import app.timezone.TimeZoneProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import timeline.ScrollToNowListener
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.event.scheduleItem.viewmodel.ScheduleItemListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.lorroren.empty.EmptyState
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.topbar.TopBarState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import app.di.get
import app.registration.Screen
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.RouteHandler
import com.allevan.lorroren.navigation.route.Router
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import app.ui.binding.ArgsViewModelFactory
import databinding.ScheduleListDatePickerBinding
import app.ui.binding.ColorDividerInfo
import colors.resolveColor
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.favorites.favoriteIconsOf
import com.allevan.lorroren.favorites.resolveFavoritesEditing
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import listscreen.ListScreenFragment
import logging.error
import model.SerializableModel
import registry.FactoryDefinition as Parameters
import textstyles.ActivitiesTextStyles
import theme.Theme
import tracking.TrackingData
import widgets.DisposableViewHolder

/**
 * The schedule screen ("Event.Schedule"): the list screen over the schedule's state, which the
 * first commit's ScheduleReducer builds from the actions the screen sends it, in the store of its
 * [ScheduleListViewModel], whose flows the screen shows. Its rows are the
 * reducer's list state: the selected day's items under their start times (a monthly schedule's
 * under their days), each with its name, time slot and stage and, when the layout allows editing
 * favourites, its "MySchedule" button, then a row to the next day. Above them, the top bar's
 * buttons (reminders, search) and, when the favourite config has a filtering button, the switch
 * between the full schedule and My Schedule; below them, the date picker of the reducer's days.
 * When the schedule's view is the timeline, the reducer's timeline state shows in place of the
 * rows: the day's events by stage along the hours ([TimelineAdapter]), scrolled to now when now is
 * on it; a tapped event opens its detail as a row does. Its theme is the activities list's.
 */
class ScheduleListFragment : ListScreenFragment {

    /**
     * Hands the layout data to the list screen as layoutData; the members below read it back with
     * a cast to ScheduleLayoutData, so a null or another type fails there with an exception.
     */
    constructor(data: ScheduleLayoutData?) : super(data)

    /**
     * Passes null layout data, which only title tolerates by falling back to an empty string; the
     * view model, tracking, adapter and view setup all expect a ScheduleLayoutData.
     */
    @Deprecated("Use the constructor that takes the layout data")
    constructor() : super(null)

    /**
     * Empty unless the data is a ScheduleLayoutData with showTitle set; for example, showTitle
     * false gives "" even when a title is present.
     */
    override val title: String
        get() = (layoutData as? ScheduleLayoutData)?.takeIf { it.showTitle }?.title ?: ""

    /**
     * Resolved from the container (BindingFactory2 kind 2) with the filtering's mode (My Schedule
     * when the favourite config is active on load), each mode's filtering, the layout data and the
     * schedule's first state as its parameters.
     */
    val viewModel: ScheduleListViewModel by viewModels {
        // The factory lambda runs only when viewModels first needs a new view model, so it reads
        // the layout data present at that moment.
        val args = layoutData as ScheduleLayoutData
        // With no favourite config, or with activeOnLoad false or null, the comparison with true
        // fails and the mode is DEFAULT.
        val mode = if (args.favoriteConfig?.activeOnLoad == true) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT
        // The MY_FAVORITES entry maps to null when there is no favourite config, while DEFAULT
        // always maps to the layout's filteringInfo.
        val filtering = mapOf(FilteringHandler.Mode.DEFAULT to args.filteringInfo, FilteringHandler.Mode.MY_FAVORITES to args.favoriteConfig?.filtering)
        // The parameters are positional: mode, filtering map, layout data, then a fresh
        // ScheduleState, spread into the factory definition in that order.
        val parameters = listOf<Any?>(mode, filtering, args, ScheduleState()).toTypedArray()
        // The container's ArgsViewModelFactory is resolved with those parameters and cast to
        // ViewModelProvider.Factory; any other type there throws ClassCastException.
        e0_2.g(
            AppComponent.container().get(ArgsViewModelFactory::class, Unit, Parameters(*parameters))
        ) as ViewModelProvider.Factory
    }

    /**
     * Lazy, so the separator colour is resolved once, on the first read of layoutParams, with the
     * default segment colour passed as the fallback.
     */
    private val lazyLayoutParams = lazy {
        ColorDividerInfo(resolveColor(AppComponent.container(), Theme.buildPath("separator"), ColorNode.defaultColors().segment.color), false, 24)
    }
    /**
     * Set by setupAdapter; reading it before that throws UninitializedPropertyAccessException.
     */
    override lateinit var listAdapter: ListAdapter<*, DisposableViewHolder>

    override val layoutParams get() = lazyLayoutParams.value
    /**
     * The screen name comes from the layout's analytics and is paired with "schedule", with no
     * extra tracking properties.
     */
    override val tracking get() = with(layoutData as ScheduleLayoutData) {
        TrackingData(Screen(analytics.screenName, "schedule"), emptyMap())
    }
    /**
     * This getter and the theme getters below read the current styles on every access instead of
     * caching them.
     */
    override val textStyle get() = ActivitiesTextStyles.current.textStyle
    override val backgroundStyle get() = Theme.background
    override val filteringBarStyle get() = Theme.filteringBar
    override val filteringBarTheme get() = ActivitiesTextStyles.current.filteringBar
    override val redirectionHash get() = (layoutData as ScheduleLayoutData).hash
    override val textStylesOverride get() = TextStyleSubsystem(ActivitiesTextStyles.current)
    override val colorScheme get() = Theme.colorScheme()
    override val colorMode get() = Theme.colorMode()
    override val statusBarColors get() = Theme.statusBar()

    /**
     * The filtering handler belongs to the view model, so the bar and the list share it;
     * filterLayout receives this fragment.
     */
    override val listFiltering get() = viewModel.filteringHandler
    override fun filteringBarData() = viewModel.filterLayout(this)

    /** The list state's rows; an empty list (or timeline) state is its one row. */
    override fun observeRows() =
        combine(viewModel.listFlow, flow<EmptyState?> { viewModel.store.state.collect(EmptyStateCollector(this)) }) { list, empty ->
            (list as? ScheduleItemListState.Content)?.items ?: listOfNotNull(empty)
        }.distinctUntilChanged()

    /** The date picker's row, below the header. */
    internal lateinit var binding: ScheduleListDatePickerBinding

    /** The timeline, in place of the rows while the reducer gives timeline content. */
    lateinit var timeline: RecyclerView
    /**
     * Created in onViewCreated together with the timeline it feeds.
     */
    lateinit var timelineAdapter: TimelineAdapter

    /**
     * Builds a new adapter from the layout data on each call, replacing any earlier one.
     */
    override fun setupAdapter() {
        val args = layoutData as ScheduleLayoutData
        // The arguments are positional: fragment, screen name, compact mode, divider info,
        // favourite icons or null, then the favourite-toggle, item-tap and next-day callbacks.
        listAdapter = ScheduleItemsAdapter(
            this, args.analytics.screenName, args.compactMode, layoutParams,
            // without favourites editing in the layout the rows get no favourite button
            args.favoritesEditing?.let { favoriteIconsOf(resolveFavoritesEditing(it, localizationContext())) },
            { item ->
                val start = item.timeSlot.startDate
                // The action follows the row's current flag: an item already in My Schedule
                // dispatches a removal, and any other item an addition, each with its id, name and
                // start date.
                viewModel.store.dispatch(
                    if (item.isInMySchedule) ScheduleAction.User.TappedRemoveFromMySchedule(item.itemId, item.name, start)
                    else ScheduleAction.User.TappedAddToMySchedule(item.itemId, item.name, start)
                )
            },
            { item -> openDetail(item.itemId) },
            { next -> viewModel.store.dispatch(ScheduleAction.User.TappedNext(next.nextDate)) },
        )
        // The new adapter is told that all of its data changed.
        listAdapter.notifyDataSetChanged()
    }

    /**
     * A tapped item opens its detail ("Event.ScheduleItemDetail"), pushed on the list's navigation,
     * with the list's favourites editing as its My Schedule buttons.
     */
    private fun openDetail(itemId: Long) {
        val args = layoutData as ScheduleLayoutData
        // Builds {"id": itemId, "analytics": {"screenName": ...}} and adds "myScheduleEditingInfo"
        // only when the layout has favourites editing; without it the key is absent, not null.
        val params = buildJsonObject {
            put("id", itemId)
            putJsonObject("analytics") { put("screenName", args.analytics.screenName) }
            // The editing config is encoded with the default Json through its own serializer, so
            // the detail receives it as a nested JSON element.
            args.favoritesEditing?.let { put("myScheduleEditingInfo", SerializableModel.ModelDefaults.json().encodeToJsonElement(FavoritesEditing.serializer(), it)) }
        }
        // The Router is resolved from the component on every call, and the detail feature goes
        // through it with PUSH as the route handling.
        AppComponent.get().get<Router>().navigate(this, FeatureInfo(ScheduleItemDetailFeature.FEATURE_KEY, params), RouteHandler.PUSH)
    }

    /**
     * The steps run in order: header, date picker and timeline are inserted, their collectors are
     * launched, and only then is ViewAttached dispatched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = layoutData as ScheduleLayoutData
        val translator = localizationContext()
        // The root must be a LinearLayout with at least one child, because the header goes in at
        // index 1 and an index past the child count throws.
        val header = LinearLayout(view.context)
        (view as LinearLayout).addView(header, 1)
        // the top bar's buttons, as the reducer builds them
        val topBar = LinearLayout(view.context)
        // The top bar is the header's first child; the filter switch, when configured, is appended
        // after it.
        header.addView(topBar)
        // Each collector here is tied to the view's lifecycle, so it stops when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission clears the bar and rebuilds all of its buttons; a null state leaves
            // the bar empty.
            viewModel.headerFlow.collect { topBarState ->
                @Suppress("UNCHECKED_CAST") val state = topBarState as TopBarState<ScheduleAction>?
                topBar.removeAllViews()
                state?.buttons?.forEach { button ->
                    topBar.addView(Button(view.context).apply {
                        // The accessibility label wins over the title; with both null the text
                        // stays null.
                        text = (button.accessibilityLabel ?: button.title)?.let { LocalizedStrings.translate(translator, it) }
                        contentDescription = text
                        setOnClickListener { ActionRunnable(0, this@ScheduleListFragment, button).invoke() }
                    })
                }
            }
        }
        // the switch between the full schedule and My Schedule
        args.favoriteConfig?.filteringButton?.let { switch ->
            val button = Button(view.context)
            header.addView(button)
            viewLifecycleOwner.lifecycleScope.launch {
                // distinctUntilChanged keeps an unchanged filter from relabelling the button; each
                // new filter relabels it and replaces its listener.
                flow<ScheduleFilter> { viewModel.store.state.collect(ScheduleFilterCollector(this)) }.distinctUntilChanged().collect { filter ->
                    val mySchedule = filter == ScheduleFilter.MySchedule
                    // In My Schedule the label is the switch's selected title, and otherwise its
                    // unselected title.
                    button.text = LocalizedStrings.translate(translator, (if (mySchedule) switch.selected else switch.unselected).title)
                    button.setOnClickListener {
                        // A tap asks for the other filter: from MySchedule it selects
                        // FullSchedule, and from FullSchedule it selects MySchedule.
                        viewModel.store.dispatch(ScheduleAction.User.ScheduleSelected(if (mySchedule) ScheduleFilter.FullSchedule else ScheduleFilter.MySchedule))
                    }
                }
            }
        }
        // the date picker, as the reducer builds its days: a tapped day is selected
        binding = ScheduleListDatePickerBinding.inflate(layoutInflater, view, false)
        // Inflated without attaching, then placed at index 2, directly after the header.
        view.addView(binding.root, 2)
        binding.scheduleListDatePicker.setDateChangeListener { date -> viewModel.store.dispatch(ScheduleAction.User.TappedDay(date)) }
        viewLifecycleOwner.lifecycleScope.launch { collectDatePicker() }
        // the timeline, as the reducer builds it for the timeline view
        timelineAdapter = TimelineAdapter(this, AppComponent.get().get<TimeZoneProvider>()) { event -> openDetail(event.id) }
        timeline = RecyclerView(view.context).apply {
            adapter = timelineAdapter
            layoutManager = TimelineLayoutManager(timelineAdapter) {}
            isVisible = false
        }
        // Inserted at the list's current index so it takes the list's place; height 0 with weight
        // 1 lets it take the remaining height.
        view.addView(timeline, view.indexOfChild(recyclerView), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        viewLifecycleOwner.lifecycleScope.launch {
            // Every non-null value must be Content for the cast below; a null value means there is
            // no timeline.
            viewModel.timelineFlow.collect { timelineState ->
                val content = timelineState as ScheduleTimelineState.Content?
                timeline.isVisible = content != null
                // The list and the timeline are shown exclusively: content shows the timeline, and
                // null shows the list.
                recyclerView.isVisible = content == null
                if (content != null) {
                    timeline.addOnLayoutChangeListener(ScrollToNowListener(timelineAdapter))
                    timelineAdapter.submit(content.items)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectSelectedSchedule() }
        // Dispatched once per view creation, after every collector above is launched, and carries
        // this fragment.
        viewModel.store.dispatch(ScheduleAction.ViewAttached(this))
    }

    override fun decodeLayoutData(encodedData: String): SerializableModel<*> {
        // The Json instance comes from the container and is cast, so decoding uses its
        // configuration rather than a default Json.
        val decoder = e0_2.g(AppComponent.container().get(kotlinx.serialization.json.Json::class, Unit, Parameters())) as kotlinx.serialization.json.Json
        return try {
            decoder.decodeFromString(ScheduleLayoutData.serializer(), encodedData)
        } catch (e: kotlinx.serialization.SerializationException) {
            // Only a SerializationException is logged before it is rethrown; any other exception
            // propagates without the log line.
            AppComponent.container().logger.error(
                "String decoding of ${SerializableModel.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }
}
