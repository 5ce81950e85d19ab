/*
 * Describes removing a schedule item from My Schedule. It keeps the shared Data record and
 * supplies the fixed "my_schedule/remove" event, which the inherited track method logs along with
 * properties built from that Data. Equality and hashing depend on the Data alone, so instances
 * made from equal Data are equal.
 */
package app.schedule3;

import analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveMyScheduleAnalytics extends MyScheduleAnalytics {
   public final MyScheduleAnalytics.Data data;
   public final AnalyticsEvent event;

   public RemoveMyScheduleAnalytics(MyScheduleAnalytics.Data data) {
      super(data);
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
      // Built once in the constructor, so getEvent hands the same event object to every track call
      // on this instance.
      this.event = new AnalyticsEvent("my_schedule/remove");
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RemoveMyScheduleAnalytics) {
            RemoveMyScheduleAnalytics that = (RemoveMyScheduleAnalytics)other;
            if (Intrinsics.areEqual(this.data, that.data)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final AnalyticsEvent getEvent() {
      return this.event;
   }

   @Override
   public final int hashCode() {
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RemoveMyScheduleAnalytics(data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }
}
