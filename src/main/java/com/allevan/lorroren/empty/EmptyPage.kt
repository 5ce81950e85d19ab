package com.allevan.lorroren.empty

import kotlinx.serialization.Serializable

/**
 * Being a data class, equality and copy cover all three strings; an empty string is still a
 * distinct value.
 */
@Serializable
data class EmptyPage(val image: String, val title: String, val subtitle: String)
