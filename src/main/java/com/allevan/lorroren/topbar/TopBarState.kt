/*
 * Models a top bar as a serializable list of buttons, each holding a caller-chosen Action value
 * that runs when tapped. Buttons show a title, an icon string or an icon resource on one toolbar
 * side, and a secondary constructor builds right-side icon buttons from a ScheduleAction.
 */
package com.allevan.lorroren.topbar

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar
import kotlinx.serialization.Serializable

@Serializable
data class TopBarState<Action>(
    val buttons: List<TopBarButton<Action>>,
) {
    @Serializable
    data class TopBarButton<Action>(
        val title: String?,
        val icon: String?,
        val iconResource: Int?,
        val side: KibaToolbar.Side,
        val shouldColor: Boolean = true,
        val accessibilityLabel: String? = null,
        val id: Int? = null,
        val onClick: Action,
    ) {
        // the name the schedule's top bar tap (app.schedule.collect.ActionRunnable) reads the action by
        @kotlinx.serialization.Transient
        @JvmField
        val action: Action = onClick

        /**
         * Creates a right-side button with no title and shouldColor true. The cast to Action is
         * unchecked because of erasure, so any ScheduleAction, or null, is accepted here.
         */
        constructor(
            icon: String?,
            iconResource: Int?,
            accessibilityLabel: String?,
            onClick: ScheduleAction?,
        ) : this(
            accessibilityLabel = accessibilityLabel,
            title = null,
            icon = icon,
            iconResource = iconResource,
            side = KibaToolbar.Side.RIGHT,
            onClick = onClick as Action
        )
    }
}
