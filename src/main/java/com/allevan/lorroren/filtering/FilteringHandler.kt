/*
 * Declares the filtering contract that list screens read. An implementation provides the mode, the
 * chosen predicates, the computed predicate and the bar's chips. The extra default methods are
 * aliases that all route to computedPredicate or to the mode setter, so an implementation only has
 * to provide those.
 */
package com.allevan.lorroren.filtering

import androidx.fragment.app.Fragment
import app.filtering2.FilteringBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/**
 * Holds a list's filtering: the mode (all items or the user's favourites) and the options chosen
 * in its filtering bar, and gives the predicate they add up to.
 */
interface FilteringHandler {

    /**
     * Serializable so a mode can be written by kotlinx.serialization under its constant name.
     */
    @Serializable
    enum class Mode { DEFAULT, MY_FAVORITES }

    /**
     * In FilteringManager, setting this also resets the choices to the new mode's active options.
     */
    var mode: Mode

    /** The computed predicate for the current mode and choices, again after each change. */
    fun computedPredicate(): Flow<FilteringPredicate.FilteringPredicateComputed?>

    /** The predicates of the options chosen in the filtering bar, per filter id. */
    fun getPredicates(): StateFlow<Map<String, List<FilteringPredicate>>>

    /**
     * The chips of the list's filtering bar: one per filter of the current mode, in the filters'
     * order, selected when one of its options is chosen; a tap opens the filter's options over
     * [layout]. [key] names the bar (the lists have one each).
     */
    fun filteringBarData(layout: Fragment, key: String? = null): FilteringBarData

    // the name the lists read it under
    fun filteringPredicates(): Flow<FilteringPredicate.FilteringPredicateComputed?> = computedPredicate()

    // the name the schedule list's view model reads it under
    fun predicateFlow(): Flow<FilteringPredicate.FilteringPredicateComputed?> = computedPredicate()

    // the name the lists switch the mode under
    fun dispatch(mode: Mode) {
        // Both dispatch and a end up in this setter, so any side effect of switching lives in the
        // implementation's mode property.
        this.mode = mode
    }

    // the name the schedule's reducer switches the mode under
    fun a(mode: Mode) = dispatch(mode)

}
