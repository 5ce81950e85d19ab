/*
 * Holds what one schedule row shows: item id, name, day, time, stage, an optional stage detail
 * link, whether the item is in My Schedule, and the Data used for My Schedule analytics. As a
 * ListItem it exposes the id through getItemId. Equality and hashing cover all eight fields, so a
 * change to any field makes the row compare unequal to its old version.
 */
package app.schedule3;

import adapter.ListItem;

import hashing.HashCombiner;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemViewData implements ListItem {
   public final String dayOfEvent;
   public final boolean isInMySchedule;
   public final long itemId;
   /**
    * Must not be null, because hashCode calls its hashCode directly; the string fields may be
    * null.
    */
   public final MyScheduleAnalytics.Data myScheduleAnalyticsData;
   public final String name;
   public final String stage;
   /**
    * A null link makes the click handler's stage branch do nothing.
    */
   public final String stageDetailLink;
   public final String timeOfEvent;

   public ScheduleItemViewData(long itemId, String name, String dayOfEvent, String timeOfEvent, String stage, String stageDetailLink, boolean isInMySchedule, MyScheduleAnalytics.Data myScheduleAnalyticsData) {
      this.itemId = itemId;
      this.name = name;
      this.dayOfEvent = dayOfEvent;
      this.timeOfEvent = timeOfEvent;
      this.stage = stage;
      this.stageDetailLink = stageDetailLink;
      this.isInMySchedule = isInMySchedule;
      this.myScheduleAnalyticsData = myScheduleAnalyticsData;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ScheduleItemViewData) {
            ScheduleItemViewData that = (ScheduleItemViewData)other;
            if (this.itemId != that.itemId || !Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.dayOfEvent, that.dayOfEvent) || !Intrinsics.areEqual(this.timeOfEvent, that.timeOfEvent) || !Intrinsics.areEqual(this.stage, that.stage) || !Intrinsics.areEqual(this.stageDetailLink, that.stageDetailLink) || this.isInMySchedule != that.isInMySchedule || !Intrinsics.areEqual(this.myScheduleAnalyticsData, that.myScheduleAnalyticsData)) {
               return false;
            }
         } else {
            // Clearing other routes a non-ScheduleItemViewData argument to the false branch below.
            other = null;
         }

         if (other == null) {
            return false;
         }
      }

      return true;
   }

   // the name the performer detail reads the id by
   public final long getId() {
      return this.itemId;
   }

   @Override
   public final Object getItemId() {
      return this.itemId;
   }

   @Override
   public final int hashCode() {
      // Each nullable string adds 0 when null and its own hash otherwise, and the running total is
      // multiplied by 31 before the next field, in the same field order as equals.
      int fieldHash = Long.hashCode(this.itemId);
      int result = HashCombiner.combine(this.name, fieldHash * 31, 31);
      String text = this.dayOfEvent;
      int nullHash = 0;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      text = this.timeOfEvent;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      text = this.stage;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      result = (result + fieldHash) * 31;
      String link = this.stageDetailLink;
      // nullHash is still 0 here, so a missing link adds nothing.
      fieldHash = nullHash;
      if (link != null) {
         fieldHash = link.hashCode();
      }

      // The boolean is folded in through HashCombiner, and the analytics Data hash is then added
      // last, with no further multiply.
      fieldHash = HashCombiner.combine((result + fieldHash) * 31, 31, this.isInMySchedule);
      return this.myScheduleAnalyticsData.hashCode() + fieldHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ScheduleItemViewData(itemId=");
      builder.append(this.itemId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", dayOfEvent=");
      builder.append(this.dayOfEvent);
      builder.append(", timeOfEvent=");
      builder.append(this.timeOfEvent);
      builder.append(", stage=");
      builder.append(this.stage);
      builder.append(", stageDetailLink=");
      builder.append(this.stageDetailLink);
      builder.append(", isInMySchedule=");
      builder.append(this.isInMySchedule);
      builder.append(", myScheduleAnalyticsData=");
      builder.append(this.myScheduleAnalyticsData);
      builder.append(")");
      return builder.toString();
   }
}
