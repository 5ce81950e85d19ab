package com.allevan.lorroren.interests.recipe

import kotlinx.serialization.Serializable

/**
 * Interest representation.
 *
 * @param id interest id.
 * @param name interest name.
 * @param order interest order.
 */
@Serializable
data class Interest(
    val id: String,
    val name: String,
    val order: Int,
)
