package favorites

/** A favourite given by its id of type [T]. */
interface FavoriteEntry<T> : FavoriteItem
