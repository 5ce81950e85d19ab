package favorites

/** The name the conditions give the favourite ids of a list. */
typealias FavoriteIds<T> = MutableFavoriteIds<T>
