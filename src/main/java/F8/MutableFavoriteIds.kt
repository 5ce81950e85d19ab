package F8

/** The favourite ids of a list under the package the maps condition imports them from. */
typealias MutableFavoriteIds<T> = favorites.MutableFavoriteIds<T>
