/*
 * Serializable model carrying one route link string, onTapRouteLink.
 */
package com.allevan.lorroren.lists

import kotlinx.serialization.Serializable

@Serializable
data class Search(
    val onTapRouteLink: String,
)
