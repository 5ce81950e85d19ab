package com.allevan.event.stage

/**
 * A stage of the event, as stored in the event database.
 */
@kotlinx.serialization.Serializable
data class Stage(
    @JvmField val id: Long,
    @JvmField val order: Int?,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val link: String?,
    @JvmField val photos: List<String>,
    @JvmField val tags: List<String>,
) {
    /** The stage's colour; the event database keeps none, so no stage has one. */
    @kotlinx.serialization.Transient
    @JvmField
    val color: Int? = null
}
