package items;

import favorites.FavoriteItem;

/**
 * A list row with a stable id; the id is also the one the favourites store keeps, so such a row
 * can be added to or removed from a favourites list as it is.
 */
public interface Identifiable extends FavoriteItem {
}
