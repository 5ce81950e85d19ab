/*
 * Suspends until the list state flow emits, then returns that first value.
 */
package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlinx.coroutines.flow.first

internal suspend fun <T> ListViewModel<T>.filteringBarButtonsState() = state
    .state
    .first()
