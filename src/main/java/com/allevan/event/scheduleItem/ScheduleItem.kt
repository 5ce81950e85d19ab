package com.allevan.event.scheduleItem

/**
 * One item of the event's schedule, as stored in the event database; its times are in its time
 * slots.
 */
@kotlinx.serialization.Serializable
data class ScheduleItem(
    @JvmField val id: Long,
    @JvmField val activityId: Long,
    @JvmField val stageId: Long?,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val photos: List<String>,
    @JvmField val tags: List<String>,
    @JvmField val performerIds: List<String>,
) {
    /** The id the detail screens read the item by. */
    val itemId: Long get() = id
}
