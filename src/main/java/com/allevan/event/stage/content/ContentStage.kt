package com.allevan.event.stage.content

import kotlinx.serialization.Serializable

/**
 * Stage as read from content JSON (the event's stages.json); only id and name must be present.
 */
@Serializable
data class ContentStage(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val photos: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val stageDetailLink: String? = null,
    val order: Int? = null,
)
