/*
 * Holds one activity's display content as a serializable value whose equality, hashing and text
 * cover all seven properties; when decoding, only id, name and photos are required because the
 * others have defaults.
 */
package com.allevan.event.activity.content

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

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
) {
  // what @Poko generates (its compiler plugin is not in this build)
  override fun equals(other: Any?): Boolean =
    this === other || other is ContentActivity && id == other.id && name == other.name &&
      subtitle == other.subtitle && description == other.description && photos == other.photos &&
      tags == other.tags && order == other.order

  /**
   * Hashing a list of the same seven properties that equals compares means equal instances always
   * get equal hashes.
   */
  override fun hashCode(): Int =
    listOf(id, name, subtitle, description, photos, tags, order).hashCode()

  override fun toString(): String =
    "ContentActivity(id=$id, name=$name, subtitle=$subtitle, description=$description, photos=$photos, tags=$tags, order=$order)"
}
