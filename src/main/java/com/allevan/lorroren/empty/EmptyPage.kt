package com.allevan.lorroren.empty

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Being a data class, equality and copy cover all three strings; an empty string is still a
 * distinct value.
 */
@Serializable
data class EmptyPage(val image: String, @JvmField val title: String, @JvmField val subtitle: String) {
    /** The image under the name the list reads it by. */
    @Transient
    @JvmField
    val imageName: String = image
}
