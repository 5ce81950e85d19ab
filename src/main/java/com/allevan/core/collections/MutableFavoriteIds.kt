package com.allevan.core.collections

/** The favourite ids of a list under the package the activity condition imports them from. */
typealias MutableFavoriteIds<T> = favorites.MutableFavoriteIds<T>
