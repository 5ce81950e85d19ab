/*
 * Keeps one list's filtering in three flows: modeState, selectionState (per filter id, the
 * predicates of its chosen options) and selectorData (the selector dialog's rows, built from
 * both). Only the mode setter and updateFilter write, and each replaces selectionState and
 * rebuilds selectorData together. computedPredicate combines mode and selections into the
 * predicate the list applies. filteringBarData instead reads the current values once per call.
 */
package com.allevan.lorroren.filtering

import analytics.EventPayload
import androidx.fragment.app.Fragment
import app.filter.FilterSelectorData
import app.filtering.FilterDispatchFunction
import app.filtering.FilterStateFunction
import app.filtering.StateUpdateRunnable
import app.filtering.TopBarActionRunnable
import app.filtering2.FilteringBarData
import di.AppComponent
import dispatch.dispatch
import filterselector.FilterOptionTapEventAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The [FilteringHandler] of one list: [filteringInfo] gives the filtering configuration of each
 * mode, and the options chosen in the filtering bar are kept per filter id in [selectionState]
 * (the predicates of the chosen options), starting from the options configured as active. An
 * option chosen in the filter selector is reported to [analytics] (filter_select).
 */
class FilteringManager @JvmOverloads constructor(
    mode: FilteringHandler.Mode,
    private val filteringInfo: Map<FilteringHandler.Mode, FilteringInfo?>,
    private val analytics: (EventPayload) -> Unit = { AppComponent.current().dispatch(it) },
) : FilteringHandler, FilterSelectorHandler {

    // Combined with selectionState in computedPredicate; the mode property reads and writes
    // through it.
    private val modeState = MutableStateFlow(mode)

    // A filter with no active option has no entry at all. After updateFilter, a filter whose last
    // option was removed keeps an empty list.
    @JvmField
    val selectionState = MutableStateFlow(initialSelections(filteringInfo[mode]))

    // Built from the starting mode's info so the selector has rows before any change.
    private val selectorData = MutableStateFlow(buildSelectorData(filteringInfo[mode], selectionState.value))

    override var mode: FilteringHandler.Mode
        get() = modeState.value
        set(value) {
            // Another mode has its own filters: its choices start again from its active options.
            selectionState.value = initialSelections(filteringInfo[value])
            // The new choices and rows are in place before modeState changes, so the emission for
            // the new mode already uses them.
            selectorData.value = buildSelectorData(filteringInfo[value], selectionState.value)
            modeState.value = value
        }

    /** The filtering configuration of the current mode, or null when the mode has none. */
    fun getInfo(): FilteringInfo? = filteringInfo[mode]

    // A snapshot; later changes replace the map and do not alter this one.
    fun getSelections(): Map<String, List<FilteringPredicate>> = selectionState.value

    override fun getPredicates(): StateFlow<Map<String, List<FilteringPredicate>>> = selectionState

    override fun getSelectorDataState(): StateFlow<FilterSelectorData> = selectorData

    // A chip is selected when its filter has a non-empty choice list. The bar is a snapshot and
    // must be requested again to reflect later changes.
    override fun filteringBarData(layout: Fragment, key: String?): FilteringBarData =
        FilteringBarData(sortedFilters(getInfo()).map { (id, filter) ->
            when (filter) {
                is FilterInfo.CheckBox -> FilteringBarData.Filter(id, filter.index, filter.label,
                    selectionState.value[id].orEmpty().isNotEmpty(), TopBarActionRunnable(layout, this, id))
            }
        })

    /**
     * Applies a change made in the filtering bar: a cleared filter loses all its options, and a
     * selected option is added to its filter's choices, or removed when it was chosen already.
     */
    fun updateFilter(state: FilteringInfoResponse.FilterState) {
        // A new map is built and assigned, because mutating the current value in place would not
        // make the StateFlow emit.
        val selections = selectionState.value.toMutableMap()
        when (val selection = state.selection) {
            is FilteringInfoResponse.FilterState.Selection.Cleared -> selections.remove(state.id)
            is FilteringInfoResponse.FilterState.Selection.OptionSelected -> {
                // An empty label is reported when the id is not a checkbox of the current mode.
                val filterLabel = (getInfo()?.filters?.get(state.id) as? FilterInfo.CheckBox)?.label.orEmpty()
                analytics(FilterOptionTapEventAnalytics(selection.option.label, filterLabel, state.id))
                val chosen = selections[state.id].orEmpty()
                val option = selection.option.value
                // Example: chosen [Tag("red")]; tapping Tag("red") leaves [] and tapping
                // Tag("blue") gives [Tag("red"), Tag("blue")]. Tag is a data class, so equal tags
                // match.
                selections[state.id] = if (option in chosen) chosen - option else chosen + option
            }
        }
        selectionState.value = selections
        // Rows are rebuilt from the current mode's info so their checked marks follow the new
        // selections.
        selectorData.value = buildSelectorData(getInfo(), selections)
    }

    // Emits on every mode or selection change. The value is null when the mode has no info, or
    // when the root predicate computes to nothing.
    override fun computedPredicate(): Flow<FilteringPredicate.FilteringPredicateComputed?> =
        combine(modeState, selectionState) { mode, selections ->
            filteringInfo[mode]?.let { info -> info.predicate.compute(filterPredicates(info, selections)) }
        }

    /** The filters of [info] in their bar order (index), each with its id. */
    private fun sortedFilters(info: FilteringInfo?): List<Pair<String, FilterInfo>> =
        info?.filters.orEmpty().toList().sortedBy { (_, filter) -> (filter as FilterInfo.CheckBox).index }

    /**
     * The selector's rows: per filter its title then its options, checked when chosen; tapping an
     * option selects or unselects it, Clear drops the choices of the filters shown.
     */
    private fun buildSelectorData(info: FilteringInfo?, selections: Map<String, List<FilteringPredicate>>): FilterSelectorData {
        // LinkedHashMap keeps the filters in the bar's index order.
        val filters = LinkedHashMap<String, List<FilterSelectorData.FilterItem>>()
        for ((id, filter) in sortedFilters(info)) {
            when (filter) {
                is FilterInfo.CheckBox -> filters[id] = listOf(FilterSelectorData.FilterItem.Title(filter.label)) +
                    filter.options.map { option ->
                        val dto = FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto(option.label, option.predicate, option.isActive)
                        // An option is checked when its predicate equals one of the filter's
                        // chosen predicates.
                        FilterSelectorData.FilterItem.Option(id, option.label, option.predicate in selections[id].orEmpty(),
                            StateUpdateRunnable(FilterStateFunction(0, this, id), dto))
                    }
            }
        }
        return FilterSelectorData(filters, FilterDispatchFunction(this, 0))
    }

    // Example: options red (active) and blue (inactive) give {id: [red]}. A filter with no active
    // option is left out by filterValues.
    private fun initialSelections(info: FilteringInfo?): Map<String, List<FilteringPredicate>> =
        info?.filters.orEmpty().mapValues { (_, filter) ->
            when (filter) {
                is FilterInfo.CheckBox -> filter.options.filter { it.isActive }.map { it.predicate }
            }
        }.filterValues { it.isNotEmpty() }

    /** Each filter's chosen options joined by the filter's operator; filters with none are left out. */
    private fun filterPredicates(
        info: FilteringInfo,
        selections: Map<String, List<FilteringPredicate>>,
    ): Map<String, FilteringPredicate> =
        selections.filterValues { it.isNotEmpty() }.mapValues { (id, chosen) ->
            val operator = when (val filter = info.filters[id]) {
                is FilterInfo.CheckBox -> filter.operator
                // An id that the current info does not list falls back to OR.
                null -> FilteringPredicate.Operator.OR
            }
            // A left fold over a non-empty list (empty lists are filtered out above). Example: [a,
            // b, c] with AND gives Logic(Logic(a, AND, b), AND, c).
            chosen.reduce { left, right -> FilteringPredicate.Logic(left, operator, right) }
        }
}
