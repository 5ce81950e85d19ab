package com.allevan.maps.common

import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.Flow

// The names the maps condition uses for the favourite ids: whether an id is saved, and the saved
// ids as they change.
fun <T> MutableFavoriteIds<T>.contains(itemId: T): Boolean = itemId != null && isFavorite(itemId)

fun <T> MutableFavoriteIds<T>.observeFlow(): Flow<Set<T>> = favoriteIdsFlow
