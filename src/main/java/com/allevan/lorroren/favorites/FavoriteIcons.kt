/*
 * Holds add and remove icon names with their accessibility labels, serializable together.
 */
package com.allevan.lorroren.favorites

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class FavoriteIcons (
    val addIcon: String,
    val addAccessibilityLabel: String,
    val removeIcon: String,
    val removeAccessibilityLabel: String
)
