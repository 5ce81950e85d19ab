package favorites

/** A location as an item of the "MyLocations" favourites. */
class LocationFavoriteItem(override val itemId: Any) : FavoriteItem
