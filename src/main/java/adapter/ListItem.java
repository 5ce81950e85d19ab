/*
 * Declares the id getter rows are told apart by, typed as Object so ids of any type, such as Long,
 * fit.
 */
package adapter;

import favorites.FavoriteItem;

/**
 * A row of a list adapter: its id tells rows apart when the list changes, while equality tells a
 * changed row from an unchanged one. The same id keeps the row's item in a favourites list.
 */
public interface ListItem extends FavoriteItem {
    Object getItemId();
}
