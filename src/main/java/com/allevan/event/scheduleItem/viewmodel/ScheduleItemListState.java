/*
 * Models what the schedule list screen shows: either a Content holding its rows or an Empty
 * carrying three strings handed to EmptyState.
 */
package com.allevan.event.scheduleItem.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.utils.StringBuilderUtilsKt;

import com.allevan.lorroren.empty.EmptyState;

import java.util.ArrayList;
import java.util.List;

public interface ScheduleItemListState {

    public final class Content implements ScheduleItemListState {

        public final List<ScheduleItemListItem> items;

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list show
         * through this state.
         */
        public Content(ArrayList arrayList) {
            this.items = arrayList;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            // Content states are equal when their row lists are equal element by element, using
            // each row's own equals.
            if (!Intrinsics.areEqual(this.items, content.items)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.items.hashCode();
        }

        public final String toString() {
            return StringBuilderUtilsKt.append(new StringBuilder("Content(items="), this.items, ")");
        }
    }

    public final class Empty extends EmptyState implements ScheduleItemListState {

        public Empty(String str, String str2, String str3) {
            super(str, str2, str3);
        }
    }
}
