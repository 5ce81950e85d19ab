/*
 * Holds one tag's name as a serializable value for display.
 */
package com.allevan.lorroren.tags

import kotlinx.serialization.Serializable

@Serializable
data class DisplayableTag(
    @JvmField
    internal val name: String
)
