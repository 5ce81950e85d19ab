/*
 * Adapts one stored target object to several callback interfaces: session events are encoded to
 * text, logged and turned into bytes, analytics bundles go to a hub's event sink, and config
 * resolution is handed to the remote config registrar. Each method casts target to the type it
 * needs, so an instance works only for the interfaces that match what it was built with.
 */
package app.analytics3;

import components.ComponentKey;
import components.ComponentLookup;
import components.ConfigResolver;

import sessions.SessionEvent;
import sessions.SessionEvents;

import text.TextCharsets;

import transport.FragmentDelegate;

import events.EventSink;

import android.os.Bundle;
import android.util.Log;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

// Shared callback: the type of target depends on which interface is used.
public final class AnalyticsBridge implements EventSink, FragmentDelegate, BottomNavigationView.b_2, ConfigResolver {
    public final Object target;

    public AnalyticsBridge(Object obj) {
        this.target = obj;
    }

    @Override // transport.FragmentDelegate
    public Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        // The bytes use TextCharsets.encoding, so whoever reads them must decode with the same
        // charset.
        return encoded.getBytes(TextCharsets.encoding);
    }

    @Override // events.EventSink
    public void record(Bundle bundle) {
        ((AnalyticsHub) target).eventSink.record(bundle);
    }

    @Override // components.ConfigResolver
    public Object resolve(ComponentLookup componentLookup) {
        return RemoteConfigRegistrar.a((ComponentKey) target, componentLookup);
    }
}
