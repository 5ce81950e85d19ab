/*
 * Supplies the filter selector dialog's content as a flow that can be observed.
 */
package com.allevan.lorroren.filtering

import app.filter.FilterSelectorData
import kotlinx.coroutines.flow.StateFlow

/** Gives the filter selector dialog its rows: each filter's title and options, and its Clear action. */
interface FilterSelectorHandler {
    /**
     * FilteringManager replaces this value after every choice or mode change.
     */
    fun getSelectorDataState(): StateFlow<FilterSelectorData>
}
