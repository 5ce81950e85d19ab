/*
 * Common type that MutableFavoriteIds adds and removes, identified by itemId.
 */
package favorites

/** An item that can be marked as a favourite; the favourites store keeps its [itemId]. */
interface FavoriteItem {
    val itemId: Any
}
