/*
 * A serializable enum with two values; MyFavorites is the very same constant as Favorites, so
 * comparing against either gives the same result.
 */
package listmodel

import kotlinx.serialization.Serializable

/**
 * Which list a list screen shows: all its items, or only the ones the user marked as favourites.
 * Also written `listing.SelectedList` (the state and its collector) and `app.list.viewmodel`'s
 * `ListKind` (the selection action).
 */
@Serializable
enum class ListKind {
    Full,
    Favorites;

    companion object {
        /** The favourites list under the name the reducer compares it by. */
        @JvmField
        val MyFavorites = Favorites
    }
}
