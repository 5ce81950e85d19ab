package com.allevan.lorroren.list.viewmodel

import app.filtering2.FilteringBarData
import layout.Fragment

// ListViewModel's filtering bar, which waits for the filtering bar's data (app.filtering2.
// FilteringBarData and FilteringHandler.filteringBarData, not in the build yet); moved here, out of
// the build, until they come in.
internal class ListViewModelUnusedParts<Id>(
    private val filteringHandler: com.allevan.lorroren.filtering.FilteringHandler,
    private val layoutData: com.allevan.lorroren.list.data.ListLayoutData,
) {
    /**
     * The bar key always comes from the layout data given at construction, whatever layout is
     * passed in.
     */
    fun filterFor(layout: Fragment): FilteringBarData {
        val barKey = layoutData.filteringBar.key
        return filteringHandler.filteringBarData(layout, barKey)
    }

}
