/*
 * Holds serializable favorites settings; the transient defaultToMySchedule is never decoded and
 * just copies activeOnLoad at construction.
 */
package com.allevan.lorroren.favorites

import com.allevan.lorroren.empty.EmptyPage
import com.allevan.lorroren.filtering.FilteringInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty object decodes with showPicker true and the rest false
 * or null.
 */
@Serializable
public data class FavoriteConfig(
    val activeOnLoad: Boolean = false,
    val filteringButton: FilteringButton? = null,
    val filtering: FilteringInfo? = null,
    @JvmField
    val emptyPage: EmptyPage? = null,
    val showPicker: Boolean = true,
) {
    // the name the schedule's reducer reads activeOnLoad by
    @kotlinx.serialization.Transient
    @JvmField
    val defaultToMySchedule: Boolean = activeOnLoad

    /**
     * Both states lack defaults and must appear in the input.
     */
    @Serializable
    public data class FilteringButton(
        public val selected: Button,
        public val unselected: Button,
    ) {
        /**
         * Decoding fails without title or accessibilityLabel; icon and displayNumber may be
         * omitted.
         */
        @Serializable
        public data class Button(
            public val icon: String? = null,
            public val title: String,
            public val displayNumber: Boolean = false,
            public val accessibilityLabel: String,
        )
    }
}
