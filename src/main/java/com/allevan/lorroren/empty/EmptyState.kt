/*
 * Serializable empty-state content compared by title, subtitle and image name; both overrides are
 * final, so subclasses cannot change this.
 */
package com.allevan.lorroren.empty

@kotlinx.serialization.Serializable
public open class EmptyState(
    public val title: String,
    public val subtitle: String,
    public val imageName: String
) {
  final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Subclass instances with matching fields count as equal, since this checks type, not exact
    // class.
    if (other !is EmptyState) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (imageName != other.imageName) return false
    return true
  }

  final override fun hashCode(): Int {
    var result = title.hashCode()
    result = result * 31 + subtitle.hashCode()
    return result * 31 + imageName.hashCode()
  }
}
