/*
 * Contract for a metrics sink driven by the activity lifecycle; start and stop are aliases that
 * simply forward to onActivityStarted and onActivityStopped.
 */
package metrics;

import analytics.EventPayload;

import android.content.Context;

public interface ContentRepository {
   void onActivityStarted(Context activityContext);

   void track(EventPayload metrics);

   void onActivityStopped(Context activityContext);

   // the names the main activity calls them by
   default void start(Context activityContext) {
      onActivityStarted(activityContext);
   }

   default void stop(Context activityContext) {
      onActivityStopped(activityContext);
   }
}
