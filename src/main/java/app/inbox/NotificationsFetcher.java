package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.coroutines.Continuation;

/**
 * Loads notifications for the given string as a suspending call.
 */
public interface NotificationsFetcher {
    default Object fetchNotifications(String str, Continuation<? super Notifications> continuation) { return fetchInboxNotifications(str, continuation); }

    /**
     * The name the repository implements it under; fetchNotifications is the one the inbox calls.
     */
    Object fetchInboxNotifications(String query, Continuation<? super Notifications> continuation);
}
