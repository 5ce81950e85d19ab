package list;

import favorites.FavoriteItem;

/**
 * A list row whose id stays the same while its content changes, so list diffing matches rows by
 * it; the id is also the one the favourites keep.
 */
public interface StableItem extends FavoriteItem {
}
