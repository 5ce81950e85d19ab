package com.allevan.event.activity.content

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

/**
 * Only photos has no default, so id, name and photos must be present when decoding; the other
 * fields fall back to null or an empty list.
 */
@Serializable
@Poko
class ContentActivity(
  val id: Long,
  val name: String,
  val subtitle: String? = null,
  val description: String? = null,
  val photos: List<String>,
  val tags: List<String> = emptyList(),
  val order: Int? = null,
)
