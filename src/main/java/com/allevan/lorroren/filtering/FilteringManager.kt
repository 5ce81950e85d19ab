package com.allevan.lorroren.filtering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The [FilteringHandler] of one list: [filteringInfo] gives the filtering configuration of each
 * mode, and the options chosen in the filtering bar are kept per filter id in [selectionState]
 * (the predicates of the chosen options), starting from the options configured as active.
 */
class FilteringManager(
    mode: FilteringHandler.Mode,
    private val filteringInfo: Map<FilteringHandler.Mode, FilteringInfo?>,
) : FilteringHandler {

    private val modeState = MutableStateFlow(mode)

    @JvmField
    val selectionState = MutableStateFlow(initialSelections(filteringInfo[mode]))

    override var mode: FilteringHandler.Mode
        get() = modeState.value
        set(value) {
            // Another mode has its own filters: its choices start again from its active options.
            selectionState.value = initialSelections(filteringInfo[value])
            modeState.value = value
        }

    /** The filtering configuration of the current mode, or null when the mode has none. */
    fun getInfo(): FilteringInfo? = filteringInfo[mode]

    fun getSelections(): Map<String, List<FilteringPredicate>> = selectionState.value

    override fun getPredicates(): StateFlow<Map<String, List<FilteringPredicate>>> = selectionState

    /**
     * Applies a change made in the filtering bar: a cleared filter loses all its options, and a
     * selected option is added to its filter's choices, or removed when it was chosen already.
     */
    fun updateFilter(state: FilteringInfoResponse.FilterState) {
        val selections = selectionState.value.toMutableMap()
        when (val selection = state.selection) {
            is FilteringInfoResponse.FilterState.Selection.Cleared -> selections.remove(state.id)
            is FilteringInfoResponse.FilterState.Selection.OptionSelected -> {
                val chosen = selections[state.id].orEmpty()
                val option = selection.option.value
                selections[state.id] = if (option in chosen) chosen - option else chosen + option
            }
        }
        selectionState.value = selections
    }

    override fun computedPredicate(): Flow<FilteringPredicate.FilteringPredicateComputed?> =
        combine(modeState, selectionState) { mode, selections ->
            filteringInfo[mode]?.let { info -> info.predicate.compute(filterPredicates(info, selections)) }
        }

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
                null -> FilteringPredicate.Operator.OR
            }
            chosen.reduce { left, right -> FilteringPredicate.Logic(left, operator, right) }
        }
}
