/*
 * Models what the schedule timeline shows: a Content holding timeline events, or an Empty built
 * from three strings passed on to EmptyState, the same shape as the list screen's state.
 */
package com.allevan.event.scheduleItem.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.utils.StringBuilderUtilsKt;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.lorroren.empty.EmptyState;

import java.util.List;

public interface ScheduleTimelineState {

    public final class Content implements ScheduleTimelineState {

        public final List<TimelineAdapter.TimelineEvent> items;

        /**
         * Stores the given list reference as is; a null list would make hashCode fail.
         */
        public Content(List<TimelineAdapter.TimelineEvent> list) {
            this.items = list;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            // Equal when the event lists are equal element by element, so two timelines built from
            // the same events compare equal.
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

    public final class Empty extends EmptyState implements ScheduleTimelineState {

        public Empty(String str, String str2, String str3) {
            super(str, str2, str3);
        }
    }
}
