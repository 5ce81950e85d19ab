/*
 * Display model of a performer. from maps a stored PerformerEntity field by field and turns null
 * photos and tags into empty lists. getItemId lets ItemFiltering key the performer by its id.
 */
package com.allevan.event.performers

import app.list2.ItemFiltering
import app.performers.db.PerformerEntity

/**
 * A performer of the event as the screens show it; its image is the first of its photos.
 */
data class Performer(
    val id: String,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val order: Int? = null,
    val photos: List<String> = listOf(),
    val tags: List<String> = listOf(),
) : ItemFiltering.ItemIdProvider<String> {
    /**
     * null when photos is empty; recomputed on each read.
     */
    val imageUrl: String?
        get() = photos.firstOrNull()

    override fun getItemId(): String = id

    companion object {
        /** The performer a stored row describes. */
        @JvmStatic
        fun from(entity: PerformerEntity): Performer = Performer(
            entity.id,
            entity.name,
            entity.subtitle,
            entity.description,
            entity.order,
            entity.photos ?: listOf(),
            entity.tags ?: listOf(),
        )
    }
}
