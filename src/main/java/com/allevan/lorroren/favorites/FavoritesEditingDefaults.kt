/*
 * Fills a favourites editing's blank add or remove icon and label from a second editing, one field
 * at a time.
 */
package com.allevan.lorroren.favorites

/**
 * This editing with each button's missing icon or label taken from [defaults].
 */
fun FavoritesEditing.withDefaults(defaults: FavoritesEditing): FavoritesEditing =
    FavoritesEditing(add.withDefaults(defaults.add), remove.withDefaults(defaults.remove))

/**
 * Only an empty string is replaced; a non-empty value is kept as it is, even if [defaults] has
 * another.
 */
private fun FavoritesEditing.Icon.withDefaults(defaults: FavoritesEditing.Icon) = FavoritesEditing.Icon(
    icon.ifEmpty { defaults.icon },
    accessibilityLabel.ifEmpty { defaults.accessibilityLabel },
)
