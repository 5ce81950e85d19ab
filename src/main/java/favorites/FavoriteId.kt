/*
 * Wraps an id of any non-null type as a favourite; itemId returns that id.
 */
package favorites

/** The favourite whose id is [id]. */
data class FavoriteId<T : Any>(@JvmField val id: T) : FavoriteEntry<T> {
    override val itemId: Any get() = id
}
