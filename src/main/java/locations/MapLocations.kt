/*
 * A namespace for Location, a data class whose equality covers all six fields; order, subtitle,
 * tags and image may be null.
 */
package locations

/**
 * Locations as the "ListProvider.Locations" list provider hands them to lists: one entry per
 * location of the maps configuration.
 */
object MapLocations {
    data class Location(
        @JvmField val itemId: String,
        @JvmField val order: Int?,
        @JvmField val name: String,
        @JvmField val subtitle: String?,
        @JvmField val tags: List<String>?,
        @JvmField val image: String?,
    )
}
