/*
 * A suspending source of list items; each Item is a plain holder whose properties Java reads as
 * fields.
 */
package source

/**
 * The items of a generic list (activities, locations...), as the list's reducer shows them: each
 * with its id, title, optional subtitle and image, its place in the list's order and the tags its
 * filters test.
 */
interface ItemSource {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun fetchItems(): List<Item>

    class Item(
        @JvmField val id: Any,
        @JvmField val title: String,
        @JvmField val subtitle: String?,
        @JvmField val imageUrl: String?,
        @JvmField val order: Int?,
        @JvmField val filterTags: List<String>,
    )
}
