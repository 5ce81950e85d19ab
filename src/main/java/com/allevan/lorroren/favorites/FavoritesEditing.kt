package com.allevan.lorroren.favorites

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Both icons are required, so decoding fails when either add or remove is absent.
 */
@Serializable
data class FavoritesEditing (
    val add: Icon,
    val remove: Icon
) {
    /** The icons under the names the list reads them by. */
    @Transient
    @JvmField
    val addIcon: Icon = add

    @Transient
    @JvmField
    val removeIcon: Icon = remove

    /**
     * Each label pairs with its icon, and both must be present when decoding.
     */
    @Serializable
    data class Icon (
        val icon: String,
        val accessibilityLabel: String
    ) {
        /** The icon and its label under the names the list reads them by. */
        @Transient
        @JvmField
        val imageName: String = icon

        @Transient
        @JvmField
        val label: String = accessibilityLabel
    }
}
