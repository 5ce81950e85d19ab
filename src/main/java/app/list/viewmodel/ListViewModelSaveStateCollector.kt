/*
 * Suspends for the first value of the list state flow and returns it.
 */
package app.list.viewmodel

import com.allevan.lorroren.list.viewmodel.ListViewModel
import kotlinx.coroutines.flow.first

internal suspend fun <T> ListViewModel<T>.savedStateSnapshot() = state
    .state
    .first()
