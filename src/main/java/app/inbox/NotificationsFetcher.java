package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.coroutines.Continuation;

/**
 * Loads notifications for the given string as a suspending call.
 */
public interface NotificationsFetcher {
    Object fetchNotifications(String str, Continuation<? super Notifications> continuation);
}
