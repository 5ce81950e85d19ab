/*
 * Routes incoming analytics messages to one of two listeners, chosen by the origin stored in the
 * message parameters.
 */
package app.analytics3;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import events.EventListener;

import connector.AnalyticsApi;

public final class AnalyticsMessageListener implements AnalyticsApi.Listener {
    public EventListener appListener;
    public EventListener crashlyticsListener;

    @Override // connector.AnalyticsApi.Listener
    public final void onMessage(int id, Bundle bundle) {
        // The string is formatted even when verbose logging is off, and bundle must be non-null
        // because it is read right after.
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Origin "clx" selects crashlyticsListener, and anything else, including a missing
            // origin, selects appListener; e.g. name "purchase" with params {_o: "clx"} calls
            // crashlyticsListener.onEvent(params, "purchase").
            EventListener eventListener = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsListener : this.appListener;
            if (eventListener != null) {
                eventListener.onEvent(bundle2, string);
            }
        }
    }
}
