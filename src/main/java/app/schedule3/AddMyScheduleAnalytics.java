/*
 * Describes adding a schedule item to My Schedule. It holds the shared Data record and supplies
 * the fixed "my_schedule/add" event, which the inherited track method logs with properties built
 * from that Data. Equality and hashing look only at the Data, so two instances built from equal
 * Data are equal.
 */
package app.schedule3;

import analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AddMyScheduleAnalytics extends MyScheduleAnalytics {
   public final MyScheduleAnalytics.Data data;
   public final AnalyticsEvent event;

   public AddMyScheduleAnalytics(MyScheduleAnalytics.Data data) {
      super(data);
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
      Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
      // Created once per instance, so every track call on this object logs the same event object.
      this.event = new AnalyticsEvent("my_schedule/add");
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AddMyScheduleAnalytics) {
            AddMyScheduleAnalytics that = (AddMyScheduleAnalytics)other;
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
      StringBuilder builder = new StringBuilder("AddMyScheduleAnalytics(data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }
}
