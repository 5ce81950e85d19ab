/*
 * Holds the inbox screen's state and arranges its notifications for display. The state flow starts
 * in LoadingState, and NotificationsState has three kinds: Loading, Error and Success. events is
 * the same one-slot shared flow as eventFlow. groupNotificationsByDay reads the notification set
 * kept in the project's local storage and sorts it with an InboxNotificationComparator built from
 * this model and the given time zone. It then buckets the sorted notifications by calendar day in
 * that zone.
 */
package com.allevan.lorroren.inbox;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.installation.LocalStorageResolver;

import app.installation.LocalStorageNodeContract;



import inbox.InboxStore;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import app.inbox.InboxNotificationComparator;
import app.inbox.NotificationsFetcher;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class NotificationsViewModel extends ViewModel {

	public final NotificationsFetcher repository;
	public final LocalStorageResolver provider;
	public final CoroutineScope stateFlow;
	public final DateTimeFormatter dateFormatter;
	public final MutableSharedFlow eventFlow;
	public final MutableSharedFlow events;
	// the inbox's state, as FetchNotificationsLambda sets it after a fetch (stateFlow is the scope the fetch runs in)
	public final MutableStateFlow<NotificationsState> state = StateFlowKt.MutableStateFlow(NotificationsState.LoadingState.INSTANCE);

	public NotificationsViewModel(NotificationsFetcher repository, LocalStorageResolver provider, ContextScope stateFlow) {
		this.repository = repository;
		this.provider = provider;
		this.stateFlow = stateFlow;
		// Notification dates must match this pattern, with seconds and an offset written like
		// +01:00 or Z. Otherwise ZonedDateTime.parse in groupNotificationsByDay throws
		// DateTimeParseException.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
		Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(...)");
		this.dateFormatter = formatter;
		// Keeps one replayed event and no extra buffer, so new collectors get the latest event.
		// With SUSPEND, an emitter waits while a collector still has the earlier event pending.
		this.eventFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
		// events refers to the same object as eventFlow, not a copy.
		this.events = this.eventFlow;
	}

	// Sorts the stored notifications and groups them by their day in the given time zone.
	public final LinkedHashMap groupNotificationsByDay(ZoneId timezone) {
		Intrinsics.checkNotNullParameter(timezone, "timezone");
		LocalStorageNodeContract storage = this.provider.project;
		InboxStore store = new InboxStore(storage);
		KProperty<Object> property = InboxStore.propertyDelegates[0];
		// The current value of the stored set is read once. Later changes to storage do not show
		// up in the returned map.
		Set notifications = (Set)store.offlineItems.getValue(store, property).flow.getValue();
		InboxNotificationComparator comparator = new InboxNotificationComparator(0, this, timezone);
		// Sorting happens before grouping, so each day's list and the map's key order both follow
		// the comparator. LinkedHashMap keeps keys in the order each day first appears.
		Iterable sorted = (Iterable)CollectionsKt.sortedWith((Iterable)notifications, comparator);
		LinkedHashMap notificationsByDay = new LinkedHashMap();
		for (Object element : sorted) {
			Object item = element;
			Notifications.Notification notification = (Notifications.Notification)item;
			Object date = notification.date;
			DateTimeFormatter formatter = this.dateFormatter;
			// Each string is parsed with its own offset and then moved to the target zone. For
			// example, 23:30 at +00:00 becomes 01:30 the next day in a +02:00 zone, so it lands in
			// the next day's bucket. One malformed date aborts the whole grouping.
			ZonedDateTime zonedDateTime = ZonedDateTime.parse((CharSequence)date, formatter).withZoneSameInstant(timezone);
			// Truncation keeps the zone, so the key is the zoned start of the day. Notifications
			// from the same local day give equal keys.
			Object day = zonedDateTime.truncatedTo(ChronoUnit.DAYS);
			Object dayNotifications = notificationsByDay.get(day);
			// The first notification of a day creates that day's list.
			if (dayNotifications == null) {
				Object answer = (Object)(new ArrayList());
				notificationsByDay.put(day, answer);
				dayNotifications = answer;
			}
			((List)dayNotifications).add(item);
		}
		return notificationsByDay;
	}

	/**
	 * Base of the state kinds the state flow holds. Loading and Success carry no data and compare
	 * equal to any instance of their own class. Error carries its throwable.
	 */
	public abstract static class NotificationsState {

		public NotificationsState() { }

		public static final class ErrorState extends NotificationsState {

			public final Throwable throwable;

			public ErrorState(Throwable throwable) {
				this.throwable = throwable;
			}

			@Override
			public final boolean equals(Object other) {
				if (this == other) {
					return true;
				} else {
					if (other instanceof NotificationsViewModel.NotificationsState.ErrorState) {
						NotificationsViewModel.NotificationsState.ErrorState otherState = (NotificationsViewModel.NotificationsState.ErrorState)other;
						// Two errors are equal only when their throwables are equal under
						// Intrinsics.areEqual, which also counts two nulls as equal.
						if (!Intrinsics.areEqual(this.throwable, otherState.throwable)) {
							return false;
						} else {
							return true;
						}
					} else {
						return false;
					}
				}
			}

			@Override
			public final int hashCode() {
				return this.throwable.hashCode();
			}

			@Override
			public final String toString() {
				return "Error(throwable=" + this.throwable + ")";
			}
		}

		public static final class LoadingState extends NotificationsState {

			public static final NotificationsViewModel.NotificationsState.LoadingState INSTANCE = new NotificationsViewModel.NotificationsState.LoadingState();

			public LoadingState() {
			}

			@Override
			public final boolean equals(Object other) {
				if (this == other) {
					return true;
				} else {
					return other instanceof NotificationsViewModel.NotificationsState.LoadingState;
				}
			}

			@Override
			public final int hashCode() {
				// A fixed hash gives every LoadingState the same hash code, which matches equals
				// comparing by type alone.
				return -892956409;
			}

			@Override
			public final String toString() {
				return "Loading";
			}
		}

		public static final class SuccessState extends NotificationsState {

			public static final NotificationsViewModel.NotificationsState.SuccessState INSTANCE = new NotificationsViewModel.NotificationsState.SuccessState();

			public SuccessState() {
			}

			@Override
			public final boolean equals(Object other) {
				if (this == other) {
					return true;
				} else {
					return other instanceof NotificationsViewModel.NotificationsState.SuccessState;
				}
			}

			@Override
			public final int hashCode() {
				// A fixed hash, for the same reason as LoadingState: equals here depends only on
				// the type.
				return 1198190542;
			}

			@Override
			public final String toString() {
				return "Success";
			}
		}
	}
}
