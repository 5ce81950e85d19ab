/*
 * Logs an analytics event about a schedule item. A subclass chooses the event through getEvent,
 * and the shared track method turns the item's Data into a map of screen name, content id and
 * content name, then passes the event and map to the given EventProvider. Data is an immutable
 * value record of the item's screen, id, name and optional start time, with equality and hashing
 * over all four fields.
 */
package app.schedule3;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;
import analytics.ContentKeys;
import analytics.EventPayload;

import hashing.HashCombiner;

import hashing.HashCombiner;

import screens.ScreenKeys;

import tracking.EventProvider;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public abstract class MyScheduleAnalytics implements EventPayload {
   public final MyScheduleAnalytics.Data data;

   public MyScheduleAnalytics(MyScheduleAnalytics.Data data) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }

   /**
    * Called by track each time it runs; subclasses return a fixed event such as the add or remove
    * one.
    */
   public abstract AnalyticsEvent getEvent();

   @Override
   public final void track(EventProvider provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      MyScheduleAnalytics.Data itemData = this.data;
      String itemName = itemData.scheduleItemName;
      ZonedDateTime startDate = itemData.scheduleItemStartDate;
      // the item name, followed by its start time when one is known
      String label = itemName;
      if (startDate != null) {
         // ISO local date-time drops the zone and offset, so a start at 20:30 in any zone makes
         // the label end in "T20:30:00" after the pipe. With no start date the label is just the
         // name.
         String formattedStart = startDate.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
         label = itemName;
         if (formattedStart != null) {
            label = itemName + "|" + formattedStart;
         }
      }

      AnalyticsKey.Companion keys = AnalyticsKey.Companion;
      // The item id is sent as its decimal string, so 42 becomes "42". The label goes under the
      // content name key, next to the screen name.
      Map properties = MapsKt.mapOf(new Pair[]{new Pair(ScreenKeys.screenName(keys), itemData.screenName), new Pair(ContentKeys.contentId(keys), String.valueOf(itemData.scheduleItemId)), new Pair(ContentKeys.contentName(keys), label)});
      provider.logEvent(this.getEvent(), properties);
   }

   /**
    * Null is rejected for screenName and scheduleItemName at construction. scheduleItemStartDate
    * may be null, and then track logs only the name as the label.
    */
   public static final class Data {
      public final long scheduleItemId;
      public final String scheduleItemName;
      public final ZonedDateTime scheduleItemStartDate;
      public final String screenName;

      public Data(String screenName, long scheduleItemId, String scheduleItemName, ZonedDateTime scheduleItemStartDate) {
         super();
         Intrinsics.checkNotNullParameter(screenName, "screenName");
         Intrinsics.checkNotNullParameter(scheduleItemName, "scheduleItemName");
         this.screenName = screenName;
         this.scheduleItemId = scheduleItemId;
         this.scheduleItemName = scheduleItemName;
         this.scheduleItemStartDate = scheduleItemStartDate;
      }

      @Override
      public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof MyScheduleAnalytics.Data) {
               MyScheduleAnalytics.Data that = (MyScheduleAnalytics.Data)other;
               if (!Intrinsics.areEqual(this.screenName, that.screenName) || this.scheduleItemId != that.scheduleItemId || !Intrinsics.areEqual(this.scheduleItemName, that.scheduleItemName) || !Intrinsics.areEqual(this.scheduleItemStartDate, that.scheduleItemStartDate)) {
                  return false;
               }
            } else {
               // Clearing other here sends a non-Data argument to the false branch below.
               other = null;
            }

            if (other == null) {
               return false;
            }
         }

         return true;
      }

      @Override
      public final int hashCode() {
         int startHash = this.screenName.hashCode();
         // Folds screenName, then the id, then the name into one running hash through HashCombiner
         // with 31, in the same field order that equals compares.
         int idHash = HashCombiner.combine(this.scheduleItemId, startHash * 31, 31);
         int nameHash = HashCombiner.combine(this.scheduleItemName, idHash, 31);
         ZonedDateTime startDate = this.scheduleItemStartDate;
         // A null start date adds 0 to the sum, which matches equals treating two null dates as
         // equal.
         if (startDate == null) {
            startHash = 0;
         } else {
            startHash = startDate.hashCode();
         }

         return nameHash + startHash;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("Data(screenName=");
         builder.append(this.screenName);
         builder.append(", scheduleItemId=");
         builder.append(this.scheduleItemId);
         builder.append(", scheduleItemName=");
         builder.append(this.scheduleItemName);
         builder.append(", scheduleItemStartDate=");
         builder.append(this.scheduleItemStartDate);
         builder.append(")");
         return builder.toString();
      }
   }
}
