/*
 * Defines the kinds of rows a schedule list can show: day and time headers, a button that jumps to
 * a next date, schedule entries and widget collections. Each row is an immutable value whose
 * equals and hashCode compare the fields it was built from, so two rows built from the same data
 * are interchangeable. ScheduleItem also exposes its itemId through StableItem's getItemId.
 */
package com.allevan.event.scheduleItem.viewmodel;

import app.utils.StringBuilderUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;
import list.StableItem;

import timeslot.TimeSlotLabels;

import com.allevan.event.timeSlot.TimeSlot;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * The base holds no state; every field lives in the nested subclasses.
 */
public abstract class ScheduleItemListItem {

    /**
     * Headers keep their shown text in text, and each subclass also stores it under its own name;
     * the subclasses' equality checks only that field, which always holds the same value as text.
     */
    public static abstract class HeaderItem extends ScheduleItemListItem {

        public final String text;

        public HeaderItem(String text) {
            this.text = text;
        }

        public static final class DayHeaderItem extends HeaderItem {

            public final String day;

            /**
             * Passes day up as the header text too, so text and day are the same string.
             */
            public DayHeaderItem(String day) {
                super(day);
                this.day = day;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // A TimeHeaderItem with the same string is not equal, because the type check comes
                // first.
                if (!(obj instanceof DayHeaderItem)) {
                    return false;
                }
                DayHeaderItem dayHeaderItem = (DayHeaderItem) obj;
                if (!Intrinsics.areEqual(this.day, dayHeaderItem.day)) {
                    return false;
                }
                return true;
            }

            /**
             * Requires a non-null day; equal days give equal hashes, matching equals.
             */
            public final int hashCode() {
                return this.day.hashCode();
            }

            public final String toString() {
                return StringBuilderUtilsKt.append(new StringBuilder("DayHeaderItem(day="), this.day, ")");
            }
        }

        public static final class TimeHeaderItem extends HeaderItem {

            public final String startTime;

            /**
             * startTime is also the header text; like day, it must be non-null for hashCode.
             */
            public TimeHeaderItem(String startTime) {
                super(startTime);
                this.startTime = startTime;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TimeHeaderItem)) {
                    return false;
                }
                TimeHeaderItem timeHeaderItem = (TimeHeaderItem) obj;
                if (!Intrinsics.areEqual(this.startTime, timeHeaderItem.startTime)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                return this.startTime.hashCode();
            }

            public final String toString() {
                return StringBuilderUtilsKt.append(new StringBuilder("TimeHeaderItem(startTime="), this.startTime, ")");
            }
        }
    }

    public static final class NextDateButton extends ScheduleItemListItem {

        public final String label;

        public final ZonedDateTime nextDate;

        /**
         * label may be null but nextDate may not; a null nextDate fails the check before any field
         * is set.
         */
        public NextDateButton(String str, ZonedDateTime nextDate) {
            super();
            Intrinsics.checkNotNullParameter(nextDate, "nextDate");
            this.label = str;
            this.nextDate = nextDate;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NextDateButton)) {
                return false;
            }
            NextDateButton nextDateButton = (NextDateButton) obj;
            // Both fields count: two buttons with the same date but different labels are different
            // rows.
            if (!Intrinsics.areEqual(this.label, nextDateButton.label)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nextDate, nextDateButton.nextDate)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Combines nextDate with label times 31; a null label adds 0, matching equals.
            return this.nextDate.hashCode() + ((this.label == null ? 0 : this.label.hashCode()) * 31);
        }

        public final String toString() {
            return "NextDateButton(label=" + this.label + ", nextDate=" + this.nextDate + ")";
        }
    }

    public static final class ScheduleItem extends ScheduleItemListItem implements StableItem {

        public final boolean hideEndTime;

        public final long itemId;

        public final boolean isInMySchedule;

        public final String name;

        public final String photo;

        public final Long stageId;

        public final String stageLabel;

        public final Integer stageOrder;

        public final String timeLabel;

        public final TimeSlot timeSlot;

        // the names the schedule's reducer and its row comparators read the item, its flag and its
        // slot by
        public final long id;

        public final boolean isFavorite;

        public final TimeSlot details;

        /**
         * The arguments map in order to itemId, name, timeSlot, stageId, stageLabel, stageOrder,
         * photo, isInMySchedule and hideEndTime; only timeSlot is checked for null.
         */
        public ScheduleItem(long j, String str, TimeSlot timeSlot, Long l, String str2, Integer num, String str3, boolean z, boolean z2) {
            super();
            Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
            this.itemId = j;
            this.name = str;
            this.timeSlot = timeSlot;
            this.stageId = l;
            this.stageLabel = str2;
            this.stageOrder = num;
            this.photo = str3;
            this.isInMySchedule = z;
            this.hideEndTime = z2;
            // timeLabel is worked out once here from the slot and hideEndTime. It is left out of
            // equals and hashCode, which stays consistent because both of its inputs are compared.
            this.timeLabel = TimeSlotLabels.format(timeSlot, z2);
            // These three copy itemId, isInMySchedule and timeSlot, so they never differ from
            // them.
            this.id = j;
            this.isFavorite = z;
            this.details = timeSlot;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScheduleItem)) {
                return false;
            }
            ScheduleItem scheduleItem = (ScheduleItem) obj;
            // Compares all nine constructor fields; changing any one of them, such as toggling
            // isInMySchedule, makes the row unequal to its old version.
            if (this.itemId != scheduleItem.itemId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, scheduleItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeSlot, scheduleItem.timeSlot)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stageId, scheduleItem.stageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stageLabel, scheduleItem.stageLabel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stageOrder, scheduleItem.stageOrder)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, scheduleItem.photo)) {
                return false;
            }
            if (this.isInMySchedule != scheduleItem.isInMySchedule) {
                return false;
            }
            if (this.hideEndTime != scheduleItem.hideEndTime) {
                return false;
            }
            return true;
        }

        @Override
        public final Object getItemId() {
            // Boxes itemId as the row's identity, so the value stays the same when other fields
            // such as name or isInMySchedule change.
            return Long.valueOf(this.itemId);
        }

        public final int hashCode() {
            // Folds the fields in the same order equals checks them: itemId's hash times 31 starts
            // the total, name goes in through HashCombiner.addHash, and the running total is
            // multiplied by 31 between fields. A null nullable field adds 0.
            int hashCode = (this.timeSlot.hashCode() + HashCombiner.addHash(this.name, Long.hashCode(this.itemId) * 31, 31)) * 31;
            Long l = this.stageId;
            int i = 0;
            int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
            String str = this.stageLabel;
            int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
            Integer num = this.stageOrder;
            int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
            String str2 = this.photo;
            if (str2 != null) {
                i = str2.hashCode();
            }
            // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling hideEndTime
            // shifts the result by 6.
            return Boolean.hashCode(this.hideEndTime) + HashCombiner.combine((hashCode4 + i) * 31, 31, this.isInMySchedule);
        }

        public final String toString() {
            return "ScheduleItem(itemId=" + this.itemId + ", name=" + this.name + ", timeSlot=" + this.timeSlot + ", stageId=" + this.stageId + ", stageLabel=" + this.stageLabel + ", stageOrder=" + this.stageOrder + ", photo=" + this.photo + ", isInMySchedule=" + this.isInMySchedule + ", hideEndTime=" + this.hideEndTime + ")";
        }
    }

    /**
     * Wraps a list of widgets under an int key; rows compare by key and by list equality of the
     * widgets.
     */
    public static final class WidgetCollectionHolder extends ScheduleItemListItem {

        public final int key;

        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionHolder(int i, List<WidgetCollectionView.WidgetItem> widgets) {
            this.key = i;
            this.widgets = widgets;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetCollectionHolder)) {
                return false;
            }
            WidgetCollectionHolder widgetCollectionHolder = (WidgetCollectionHolder) obj;
            if (this.key != widgetCollectionHolder.key) {
                return false;
            }
            if (!Intrinsics.areEqual(this.widgets, widgetCollectionHolder.widgets)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Example: key 2 gives Integer.hashCode 2, times 31 is 62, plus the widgets list hash;
            // widgets must be non-null here.
            return this.widgets.hashCode() + (Integer.hashCode(this.key) * 31);
        }

        public final String toString() {
            return "WidgetCollectionHolder(key=" + this.key + ", widgets=" + this.widgets + ")";
        }
    }

}
