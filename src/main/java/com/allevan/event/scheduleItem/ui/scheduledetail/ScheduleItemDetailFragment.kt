/*
 * Shows the detail of one schedule item described by its layout data and reports a screen view for
 * it. The layout data arrives through the constructor or is decoded from a string, and its ids
 * feed both the analytics parameters and the view model's item stream. Each resume launches a
 * coroutine that builds the parameters and dispatches a screen view action. Once the view exists,
 * each emission from the stream replaces the shown item, binds its first schedule item and may
 * start observing a widget collection.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import fragment.AnalyticsFragment
import scope.ComponentContext as ActionDispatcher
import app.analytics.ScreenChange as ScreenViewAction
import app.registration.Screen
import scheduleitem.bind
import app.schedule4.ScheduleItemDetailViewModel
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.coroutines.launch
import model.SerializableModel
import analytics.AnalyticsKey
import analytics.ITEM_ID
import analytics.SUBTITLE
import di.appComponent
import dispatch.dispatch
import factory.argsViewModels

internal class ScheduleItemDetailFragment : AnalyticsFragment<ScheduleItemDetailLayoutData> {

    // Its getter takes another JVM name than getViewModel(), the base class's.
    @get:JvmName("getDetailViewModel")
    private val viewModel: ScheduleItemDetailViewModel by argsViewModels()

    constructor(data: ScheduleItemDetailLayoutData) : super(data)

    /**
     * Passes null layout data to the base class, so the fields read below depend on the base class
     * supplying it some other way.
     */
    @Deprecated("Use the constructor taking the layout data")
    constructor() : super(null)

    companion object {

        /**
         * The default index to use when displaying the detail of a schedule item.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun decodeLayoutData(encodedData: String): ScheduleItemDetailLayoutData {
        // decodingOrFail is expected to throw rather than return a partial object when the string
        // cannot be decoded.
        return SerializableModel.decodingOrFail(encodedData)
    }

    override fun getRedirectionHash(): RedirectionHash? = layoutData.redirectionHash

    override fun getEventId(): String = layoutData.eventId.id

    override fun getViewModel(): ScheduleItemDetailViewModel = viewModel

    // Screen view parameters; the subtitle is only added when one is available.
    private suspend fun params(): Map<AnalyticsKey, String> {
        // A linked map keeps insertion order, so ITEM_ID always comes before SUBTITLE.
        val params = linkedMapOf<AnalyticsKey, String>(
            AnalyticsKey.ITEM_ID to layoutData.id.toString()
        )

        // This suspends until the view model answers, so the screen view below waits for it.
        viewModel.fetchSubtitle(layoutData.id)?.let {
            params[AnalyticsKey.SUBTITLE] = it
        }

        return params
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, and uses the fragment's scope rather than
        // the view's.
        lifecycleScope.launch {
            val dispatcher: ActionDispatcher = appComponent()
            val screen = Screen(getEventId(), "schedule_detail")
            dispatcher.dispatch(ScreenViewAction(screen, params()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActivityToolbarWithHomeAndTitle()

        // The view's scope cancels the collection when the view is destroyed, so it restarts with
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeScheduleItems(
                eventId = getEventId(),
                scheduleItemId = layoutData.id,
                searchText = layoutData.searchText,
                i18nConfig = layoutData.i18nConfig
            ).collect { detailViewData ->

                val index = DEFAULT_INDEX
                clearLoaderAndErrorState()
                // append = false replaces the previous emission instead of stacking items.
                insertSingleItem(detailViewData, append = false)

                val scheduleItemView = binding.detailScheduleItemView

                scheduleItemView.bind(
                    scheduleItem = detailViewData.scheduleItemList[index],
                    fragment = this@ScheduleItemDetailFragment,
                    scopeForUi = lifecycleScope,
                    scheduleListLayoutType = layoutData.scheduleListLayoutType,
                    customLogoUrl = layoutData.customLogoUrl,
                )

                // A null key leaves widgets unobserved for this emission.
                detailViewData.widgetCollectionKey?.let { widgetKey ->
                    observeWidgetCollection(widgetKey)
                }
            }
        }
    }
}
