/*
 * observePerformer merges three flows: the performer, the performer's timed schedule items and the
 * MySchedule ids. Each change of any of them rebuilds one PerformerDetails, with every text passed
 * through textTranslator and each item formatted by row. addFavorite and removeFavorite change
 * myPerformers first. They then dispatch an analytics event that carries the details' screen name,
 * the performer id and the translated name. Favorites.observe reads the same myPerformers set, so
 * a screen observing it sees these changes.
 */
package performers

import androidx.lifecycle.ViewModel
import di.AppComponent
import dispatch.dispatch
import performers.analytics.AddToMyPerformersAnalytics
import performers.analytics.RemoveFromMyPerformersAnalytics
import app.performers.PerformerService
import app.schedule.data.ScheduleDataSource
import app.schedule3.MyScheduleAnalytics
import app.schedule3.ScheduleItemViewData
import app.translation.TextTranslator
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.performers.Performer
import com.allevan.event.performers.PerformerDetailLayoutData
import com.allevan.lorroren.tags.DisplayableTag
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import widgets2.WidgetCollectionLookup
import widgets2.WidgetProvider

/**
 * The performer detail screen's view model: the performer of the event database with their
 * schedule items (each marked when in "MySchedule"), and the performer's place in "MyPerformers",
 * whose changes are sent as "my_performers/add" and "my_performers/remove".
 */
class PerformerViewModel(
    private val performerService: PerformerService,
    private val scheduleDataSource: ScheduleDataSource,
    private val textTranslator: TextTranslator,
    private val mySchedule: MutableFavoriteIds<Long>,
    private val myActivities: MutableFavoriteIds<Long>,
    @JvmField val myPerformers: MutableFavoriteIds<String>,
    private val widgetCollectionLookup: WidgetCollectionLookup,
    private val widgetProvider: WidgetProvider,
) : ViewModel() {

    /**
     * Both formatters take the default locale once, when the view model is built, so a later
     * locale change keeps the old day names.
     */
    private val dayFormat = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    /** Whether a performer is in "MyPerformers", as it changes. */
    val favorites = Favorites()

    inner class Favorites {
        // Emits on every change of the MyPerformers ids and may repeat the same boolean, since
        // nothing here filters out duplicates.
        fun observe(performerId: String): Flow<Boolean> = myPerformers.observeIds().map { performerId in it }
    }

    /**
     * The performer with the given id, again whenever the performer, their schedule items or
     * "MySchedule" change; the params' name and description replace the performer's own, and only
     * the params' tags that the performer has are kept.
     */
    fun observePerformer(
        screenName: String,
        performerId: String,
        content: PerformerDetailLayoutData.ContentOptions,
        tags: List<DisplayableTag>,
    ): Flow<PerformerDetails> = combine(
        performerService.findPerformer(performerId),
        scheduleDataSource.performerItems(performerId),
        mySchedule.observeIds(),
    ) { performer, items, scheduled ->
        PerformerDetails(
            performer,
            screenName,
            textTranslator.translateOrKey(content.name ?: performer.name),
            performer.subtitle?.let(textTranslator::translateOrKey),
            (content.description ?: performer.description)?.let(textTranslator::translateOrKey),
            tags.filter { it.name in performer.tags }.map { textTranslator.translateOrKey(it.name) },
            items.map { row(screenName, it, it.item.id in scheduled) },
        )
    }

    /**
     * The day label always comes from dayOfEvent, so a slot without a start time still shows its
     * day.
     */
    private fun row(screenName: String, item: TimedScheduleItem, inMySchedule: Boolean): ScheduleItemViewData {
        val slot = item.timeSlot
        val start = slot.startDate?.format(timeFormat)
        // Start 18:00 and end 19:30 give "18:00–19:30", a missing end gives "18:00", and a missing
        // start gives a null time even when an end exists.
        val time = if (start != null) listOfNotNull(start, slot.endDate?.format(timeFormat)).joinToString("–") else null
        // The translated name serves both the displayed row and the analytics data.
        val name = textTranslator.translateOrKey(item.item.name)
        return ScheduleItemViewData(
            item.item.id, name, slot.dayOfEvent.format(dayFormat), time, item.stage?.name, item.stage?.link, inMySchedule,
            MyScheduleAnalytics.Data(screenName, item.item.id, name, slot.startDate),
        )
    }

    /** Adds the performer to "MyPerformers", then sends "my_performers/add". */
    fun addFavorite(performer: PerformerDetails) {
        // The favourite is stored before the event is dispatched, so the event follows an applied
        // change.
        myPerformers.addFavorite(performer)
        // The event carries the translated display name, not the raw performer name.
        AppComponent.get().dispatch(AddToMyPerformersAnalytics(performer.screenName, performer.performer.id, performer.name))
    }

    /** Removes the performer from "MyPerformers", then sends "my_performers/remove". */
    fun removeFavorite(performer: PerformerDetails) {
        // The same order holds here: first the removal, then the event.
        myPerformers.removeFavorite(performer)
        AppComponent.get().dispatch(RemoveFromMyPerformersAnalytics(performer.screenName, performer.performer.id, performer.name))
    }

    /** The performer's name as shown, or null when no performer has the id. */
    suspend fun findDisplayName(performerId: String): String? =
        performerService.getAllPerformers().first().find { it.id == performerId }?.name?.let(textTranslator::translateOrKey)
}

/** A performer as the detail screen shows them: their texts, image and schedule item rows. */
data class PerformerDetails(
    val performer: Performer,
    /** The screen the performer is shown on, which the favourites events are sent with. */
    val screenName: String,
    val name: String,
    val subtitle: String?,
    val description: String?,
    val tags: List<String>,
    val scheduleItems: List<ScheduleItemViewData>,
) : FavoriteItem {
    /**
     * This is the performer id, which matches the ids Favorites.observe looks for in MyPerformers.
     */
    override val itemId: Any
        get() = performer.id

    val imageUrl: String?
        get() = performer.imageUrl
}
