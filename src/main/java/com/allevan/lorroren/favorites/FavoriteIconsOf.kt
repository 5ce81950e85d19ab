package com.allevan.lorroren.favorites

import app.translation.TextTranslator

/** The layout's favourites editing with its accessibility labels translated. */
fun resolveFavoritesEditing(editing: FavoritesEditing, translator: TextTranslator): FavoritesEditing =
    FavoritesEditing(
        editing.add.copy(accessibilityLabel = translator.translateOrKey(editing.add.accessibilityLabel)),
        editing.remove.copy(accessibilityLabel = translator.translateOrKey(editing.remove.accessibilityLabel)),
    )

/** The add and remove icons, with their labels, of a favourites editing. */
fun favoriteIconsOf(editing: FavoritesEditing): FavoriteIcons =
    FavoriteIcons(editing.add.icon, editing.add.accessibilityLabel, editing.remove.icon, editing.remove.accessibilityLabel)
