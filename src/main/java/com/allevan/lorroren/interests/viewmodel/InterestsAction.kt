/*
 * Defines the interests view model's actions: loading initial layout data, toggling one interest,
 * and closing the screen.
 */
package com.allevan.lorroren.interests.viewmodel

import com.allevan.lorroren.interests.InterestsLayoutData
import kotlinx.serialization.Serializable

@Serializable
internal sealed class InterestsAction {
    data class LoadInitialState(val data: InterestsLayoutData) : InterestsAction()

    /**
     * Pairs the tapped interest id with its selection state.
     */
    data class InterestTapped(val id: String, val isSelected: Boolean) : InterestsAction()

    data object InterestsClosed : InterestsAction()
}
