/*
 * Builds detail-screen data for one schedule item. The item's flow, with nulls dropped, is
 * combined with the flow of favorite ids, and each pair becomes a DetailViewData with a translated
 * title, subtitle and body. Time slot and stage are read once per emission with first, so changes
 * to them alone emit nothing new. Name lookups take one item value and translate it.
 */
package app.schedule4

import kotlinx.coroutines.flow.first as p
import actions.ActionDispatcher
import detail.DetailViewData
import app.schedule3.ScheduleItemViewDataFactory
import com.allevan.lorroren.tags.DisplayableTag
import di.AppComponent
import common.styledText
import event.stage.repository.StageRepository
import flows.FlowSource as EventRepository
import favorites.MutableFavoriteIds
import items.ItemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import listing.ViewDataLists
import strings.LocalizedStrings
import viewmodels.ScheduleItemViewModelBase
import widgets2.WidgetCollectionLookup
import widgets2.WidgetProvider

class ScheduleItemDetailViewModel(
    private val itemRepository: ItemRepository,
    private val eventRepository: EventRepository,
    private val timeSlotRepository: StageRepository,
    private val coroutineDispatcher: MutableFavoriteIds<Long>,
    widgetCollectionLookup: WidgetCollectionLookup,
    widgetProvider: WidgetProvider
) : ScheduleItemViewModelBase<Long>(widgetCollectionLookup, widgetProvider, coroutineDispatcher) {

    suspend fun getScheduleDetailItem(
        language: String,
        detailId: Long,
        tags: List<DisplayableTag>,
        isDetailPage: Boolean,
    ): Flow<DetailViewData<Long>> {
        // Null items are dropped, so nothing is emitted while the item is missing.
        val s1 = itemRepository.getItem(detailId).filterNotNull()
        val m = coroutineDispatcher.observeIds()
        // combine emits once both flows have produced a value, and again whenever either one
        // emits.
        return combine(s1, m) { item, s ->
            val timeSlot = eventRepository.loadFlow(item.itemId).p()
            // A stage is loaded only when the item has a stage id; otherwise null is passed on.
            val stage = item.stageId?.let { id -> timeSlotRepository.getStage(id).p() }
            // The favorite flag comes from the latest id set, so toggling a favorite re-emits the
            // whole detail.
            val isFavorited = s.contains(item.itemId)
            val viewData = ScheduleItemViewDataFactory.create(item, language, timeSlot, stage,isFavorited , isDetailPage )
            val translationDispatcher = ActionDispatcher.translator(AppComponent.instance())
            val title = LocalizedStrings.localize(translationDispatcher, item.name)
            val subtitle = item.subtitle?.let {
                LocalizedStrings.localize(translationDispatcher, it)
            }
            val body = item.description?.let {
                styledText(LocalizedStrings.localize(translationDispatcher, it))
            }
            // Only given tags whose name is among the item's tags are kept, and the first photo is
            // used if there is one; for item id 42 the last argument is
            // scheduleItem_42_detail_primary.
            DetailViewData(item.itemId, title, subtitle, body, item.photos.firstOrNull(), ViewDataLists.of(viewData), ArrayList(tags.filter { t -> item.tags.contains(t.name) }), "scheduleItem_${item.itemId}_detail_primary")
        }
    }

    suspend fun getScheduleItemDefaultName(detailId: Long): String? {
        // Takes a single value from the item flow and does not wait for later updates; the name is
        // translated with translateOrKey.
        val item = itemRepository.getItem(detailId).p()
        return item?.name?.let {
            ActionDispatcher.translator(AppComponent.instance()).translateOrKey(it)
        }
    }

    // The names the detail screen reads the above under.

    /** The subtitle of the screen view: the item's translated name; null when the item or its name is missing. */
    suspend fun fetchSubtitle(detailId: Long): String? = getScheduleItemDefaultName(detailId)

    /** The item's detail in the language [i18nConfig] (the screen's id and search text do not change it). */
    suspend fun observeScheduleItems(eventId: String, scheduleItemId: Long, searchText: String?, i18nConfig: String): Flow<DetailViewData<Long>> =
        getScheduleDetailItem(i18nConfig, scheduleItemId, emptyList(), true)
}
