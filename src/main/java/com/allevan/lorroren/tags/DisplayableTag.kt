package com.allevan.lorroren.tags

import kotlinx.serialization.Serializable

@Serializable
data class DisplayableTag(
    internal val name: String
)
