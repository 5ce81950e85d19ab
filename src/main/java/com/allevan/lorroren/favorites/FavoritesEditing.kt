package com.allevan.lorroren.favorites

import kotlinx.serialization.Serializable

/**
 * Both icons are required, so decoding fails when either add or remove is absent.
 */
@Serializable
data class FavoritesEditing (
    val add: Icon,
    val remove: Icon
) {
    /**
     * Each label pairs with its icon, and both must be present when decoding.
     */
    @Serializable
    data class Icon (
        val icon: String,
        val accessibilityLabel: String
    )
}
