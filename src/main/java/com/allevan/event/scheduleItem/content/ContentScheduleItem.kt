/*
 * Holds the decoded content of one schedule item, linked to an activity and optionally to a stage,
 * with its text, photos, tags and performer ids.
 */
package com.allevan.event.scheduleItem.content

import kotlinx.serialization.Serializable

/**
 * id, activityId, name and photos have no defaults and must appear in the input, while the other
 * fields can be left out.
 */
@Serializable
data class ContentScheduleItem(val id: Long,
                               val activityId: Long,
                               val stageId: Long? = null,
                               val name: String,
                               val subtitle: String? = null,
                               val description: String? = null,
                               val photos: List<String>,
                               val tags: List<String> = emptyList(),
                               val performerIds: List<String> = emptyList())
