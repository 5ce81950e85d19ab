package favorites

/** The item a list's favourite toggle adds to or removes from the favourites, by its id. */
class FavoriteUpdate<Id : Any>(override val itemId: Id) : FavoriteItem
