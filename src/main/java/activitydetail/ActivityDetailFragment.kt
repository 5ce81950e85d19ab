package activitydetail

import activities.ActivitiesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsKey
import analytics.ITEM_ID
import analytics.SUBTITLE
import app.analytics.ScreenChange
import app.analytics2.AddToMyActivitiesAnalytics
import app.registration.Screen
import app.di.get
import app.translation.TextTranslator
import com.allevan.event.activity.ActivityDetailLayoutData
import com.allevan.lorroren.tags.ui.TagDisplayView
import detail.DetailViewData
import di.AppComponent
import di.appComponent
import dispatch.dispatch
import factory.argsViewModels
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tags.TagColorScheme
import theme.Theme
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The activity detail screen: the activity's title (the params' title, else its name), subtitle,
 * description, its tags as pills (the params' tags, else the activity's own), its schedule items'
 * rows and, when the layout allows editing favourites, a button that adds the activity to
 * "MyActivities" or removes it (DetailTrackingAction), each sending its analytics. Each resume
 * sends the screen view "activity_detail".
 */
class ActivityDetailFragment() : Fragment() {

    constructor(layoutData: ActivityDetailLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    val layoutData by keptLayoutData(ActivityDetailLayoutData.serializer())

    companion object {
        // the value DetailTrackingAction reads before it runs
        const val INITIAL_STATE = 0
    }

    private val translator: TextTranslator by lazy { AppComponent.getComponentContext().get<TextTranslator>() }

    /** The activity with its schedule items, and the "MyActivities" favourites (BindingFactory2 kind 6). */
    val scheduleViewModel: ActivitiesViewModel by argsViewModels()

    private val language: String get() = AppComponent.instance().locale().language

    lateinit var titleView: TextView
    lateinit var subtitle: TextView
    lateinit var description: TextView
    lateinit var tags: TagDisplayView
    lateinit var scheduleItems: RecyclerView
    var favoriteButton: Button? = null
    private val scheduleItemsAdapter = ScheduleItemsAdapter()

    /** The screen name the detail's events are sent with: its params' analytics. */
    fun getTitle(): String = layoutData.analytics.screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(inflater.context).also(screen::addView)
        subtitle = TextView(inflater.context).also(screen::addView)
        description = TextView(inflater.context).also(screen::addView)
        // the pills take their colours from the screen's tags.pill node
        tags = TagDisplayView(inflater.context, null).also(screen::addView).apply { setup(TagColorScheme(Theme)) }
        if (layoutData.favoritesEditing != null) favoriteButton = Button(inflater.context).also(screen::addView)
        scheduleItems = RecyclerView(inflater.context).also(screen::addView).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            isNestedScrollingEnabled = false
            adapter = scheduleItemsAdapter
        }
        return screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val myActivities = scheduleViewModel.myActivities
        viewLifecycleOwner.lifecycleScope.launch {
            combine(scheduleViewModel.observeActivity(layoutData.id, language), myActivities.observeIds()) { item, ids -> item to (layoutData.id in ids) }.collect { (details, favorite) ->
                titleView.text = layoutData.title?.let(translator::translateOrKey) ?: details?.name
                subtitle.text = details?.subtitle
                description.text = layoutData.description?.let(translator::translateOrKey) ?: details?.description
                tags.setTags(layoutData.tags.ifEmpty { details?.tags.orEmpty() })
                // both parts of each row are shown
                scheduleItemsAdapter.submitList(details?.scheduleItemList.orEmpty().map { ScheduleItemUiData(it, true, true) })
                val editing = layoutData.favoritesEditing ?: return@collect
                // the button acts on the activity once the event database has it
                details ?: return@collect
                favoriteButton?.apply {
                    // The button offers what a tap does: remove an activity in My Activities, add any other.
                    text = translator.translateOrKey((if (favorite) editing.remove else editing.add).accessibilityLabel)
                    setOnClickListener { if (favorite) DetailTrackingAction(this@ActivityDetailFragment, details).invoke() else addToMyActivities(details) }
                }
            }
        }
    }

    /** Adds the activity to My Activities, then reports the addition with its id and name. */
    private fun addToMyActivities(details: DetailViewData<Long>) {
        scheduleViewModel.myActivities.add(details)
        AppComponent.getLocaleSettings().dispatch(AddToMyActivitiesAnalytics(details.itemId, getTitle(), details.name))
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            appComponent().dispatch(ScreenChange(Screen(getTitle(), "activity_detail"), createEventParams()))
        }
    }

    /** The screen view's parameters: the activity's id and, once it is found, its translated name. */
    suspend fun createEventParams(): Map<AnalyticsKey, String> {
        val params = linkedMapOf(AnalyticsKey.ITEM_ID to layoutData.id.toString())
        scheduleViewModel.observeActivity(layoutData.id, language).first()?.name?.let { params[AnalyticsKey.SUBTITLE] = it }
        return params
    }

    /** The activity's schedule item rows: each item's name over its day, time and stage, the parts its row shows. */
    private class ScheduleItemsAdapter : ListAdapter<ScheduleItemUiData, RecyclerView.ViewHolder>(
        @Suppress("UNCHECKED_CAST") (ScheduleItemDiffCallback() as DiffUtil.ItemCallback<ScheduleItemUiData>),
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = getItem(position)
            val item = row.scheduleItemData
            val time = listOfNotNull(item.dayOfEvent, item.timeOfEvent, item.stage).joinToString(" · ")
            (holder.itemView as TextView).text = listOfNotNull(item.name.takeIf { row.showTitle }, time.takeIf { row.showTime }).joinToString("\n")
        }
    }
}
