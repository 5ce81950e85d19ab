/*
 * A base list screen whose rows can change a shared set of favourite ids. Each row holder keeps a
 * reference back to the fragment so it can reach favoriteIds and screenName.
 */
package app.schedule

import favorites.MutableFavoriteIds
import listscreen.ListScreenFragment
import model.SerializableModel
import widgets.DisposableViewHolder

/**
 * A list screen of cards (ListItem.Card) that the user adds to or removes from its favourites; a
 * card's row is an [ItemHolder], whose favourite toggle (FavoriteToggleHandler) changes
 * [favoriteIds] and sends the add or remove event with [screenName].
 */
abstract class ScheduleFragment(
    data: SerializableModel<*>?,
    @JvmField val favoriteIds: MutableFavoriteIds<String>,
) : ListScreenFragment(data) {
    /** The screen name the favourites events are sent with. */
    @JvmField
    var screenName: String = ""

    /** A card's row in this screen's list. */
    inner class ItemHolder(view: android.view.View) : DisposableViewHolder(view) {
        @JvmField
        val fragment: ScheduleFragment = this@ScheduleFragment
    }
}
