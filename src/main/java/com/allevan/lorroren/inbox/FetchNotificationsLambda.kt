package com.allevan.lorroren.inbox

import di.AppComponent
import logging.Logger
import kotlin.collections.toSet as n0
import com.allevan.lorroren.inbox.NotificationsViewModel as InboxViewModel
import inbox.InboxStore

/**
 * Lambda class for fetching notifications from the repository,
 * storing them and updating the view model state.
 *
 * @property viewModel The InboxViewModel instance.
 * @property key The key passed to the repository when fetching the notifications.
 */
class FetchNotificationsLambda(
    private val viewModel: InboxViewModel,
    private val key: String,
) {
    /**
     * Invokes the lambda function to fetch notifications from the repository,
     * store them and update the view model state.
     */
    suspend operator fun invoke() {
        // Catching Throwable means any failure, in fetching or in saving, leaves the view model in
        // ErrorState instead of escaping the coroutine; this includes cancellation, which is
        // swallowed here too.
        try {
            val fetchedNotifications = viewModel.repository.fetchNotifications(key)
            // Items are saved before the state changes, so SuccessState is only published once the
            // offline copy is stored.
            InboxStore(
                viewModel.provider.project,
            ).let { it.offlineItems.getValue(it, InboxStore.delegatedProperties[0]) }.set(
                fetchedNotifications.items.n0()
            )
            viewModel.state.value = InboxViewModel.NotificationsState.SuccessState.INSTANCE
        } catch (throwable: Throwable) {
            // The error is logged before the state is set, so it is recorded even if a collector
            // reacts immediately.
            Logger.error(AppComponent.get().logger(), "Error when fetching notifications", throwable)
            viewModel.state.value = InboxViewModel.NotificationsState.ErrorState(throwable)
        }
    }
}
