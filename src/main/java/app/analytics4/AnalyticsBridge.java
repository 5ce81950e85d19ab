/*
 * Implements MeasurementApi on top of one MeasurementClient. Write-style calls (event logging,
 * conditional user property changes, ad-unit exposure) wrap their arguments in a task, hand it to
 * runTask and return without waiting. Calls that return a value create a BundleResultReceiver,
 * pass it into the task and block until the answer arrives or the wait ends: 500 ms in most cases,
 * 50 ms for the app instance id. User property lists and the maximum property count are read from
 * the client directly.
 */
package app.analytics4;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.BeginAdUnitExposureTask;
import com.google.android.gms.internal.measurement.BundleResultReceiver;
import com.google.android.gms.internal.measurement.ClearConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.EndAdUnitExposureTask;
import com.google.android.gms.internal.measurement.GenerateEventIdTask;
import com.google.android.gms.internal.measurement.GetAppInstanceIdTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenClassTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenNameTask;
import com.google.android.gms.internal.measurement.GetGmpAppIdTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConditionalUserPropertyTask;

import java.util.List;
import java.util.Map;
import java.util.Random;

import u3.MeasurementApi;

/**
 * Forwards measurement calls to the measurement client.
 */
public final class AnalyticsBridge implements MeasurementApi {

    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient analytics) {
        this.service = analytics;
    }


    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        MeasurementClient service = this.service;
        // getClass serves only as a null check, so a null client fails here before any task is
        // built.
        service.getClass();
        service.runTask(new ClearConditionalUserPropertyTask(service, origin, name, bundle));
    }

    @Override
    public final void beginAdUnitExposure(String name) {
        MeasurementClient service = this.service;
        service.getClass();
        service.runTask(new BeginAdUnitExposureTask(service, name));
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        // Goes to the client directly, with no task or receiver involved.
        return service.getUserProperties(origin, name, includeInternal);
    }

    @Override
    public final long generateEventId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleResultReceiver holder = new BundleResultReceiver();
        service.runTask(new GenerateEventIdTask(service, holder));
        // Waits at most 500 ms for the task to fill the receiver; a null here sends control to the
        // fallback path below.
        Long eventId = BundleResultReceiver.getValue(holder.awaitBundle(500L), Long.class);
        if (eventId != null) {
            return eventId;
        }
        // No id arrived in time: fall back to a locally generated random one
        long nanoTime = System.nanoTime();
        // Only a null check on the client's clock; the time itself comes from
        // System.currentTimeMillis.
        service.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Seeds a new Random from wall-clock millis XOR nanoTime so that fallback ids differ
        // between calls.
        long nextLong = new Random(currentTimeMillis ^ nanoTime).nextLong();
        // Bumps a counter stored on the shared client and adds it to the random draw; for example,
        // a counter of 4 becomes 5 and the id is nextLong + 5, and long addition wraps silently
        // past Long.MAX_VALUE.
        int i = service.eventIdCounter + 1;
        service.eventIdCounter = i;
        return ((long) i) + nextLong;
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleResultReceiver holder = new BundleResultReceiver();
        service.runTask(new GetCurrentScreenNameTask(service, holder));
        // May return null when no screen name arrives within 500 ms, so callers must handle null,
        // as generateEventId does for its id.
        return BundleResultReceiver.getValue(holder.awaitBundle(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleResultReceiver holder = new BundleResultReceiver();
        service.runTask(new GetCurrentScreenClassTask(service, holder));
        // Same 500 ms wait as the screen name, so the screen class can also be null.
        return BundleResultReceiver.getValue(holder.awaitBundle(500L), String.class);
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleResultReceiver holder = new BundleResultReceiver();
        service.runTask(new GetAppInstanceIdTask(service, holder));
        // This wait is 50 ms, a tenth of the other reads, so a null id is more likely here when
        // the client is slow to answer.
        return BundleResultReceiver.getValue(holder.awaitBundle(50L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleResultReceiver holder = new BundleResultReceiver();
        service.runTask(new GetGmpAppIdTask(service, holder));
        return BundleResultReceiver.getValue(holder.awaitBundle(500L), String.class);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // Read from the client directly; no task or wait is involved.
        return this.service.getMaxUserProperties(origin);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementClient service = this.service;
        service.getClass();
        service.runTask(new SetConditionalUserPropertyTask(service, bundle));
    }

    @Override
    public final void endAdUnitExposure(String name) {
        MeasurementClient service = this.service;
        service.getClass();
        service.runTask(new EndAdUnitExposureTask(service, name));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        MeasurementClient service = this.service;
        service.getClass();
        // The task is built with a trailing true flag that the other write calls do not pass.
        service.runTask(new LogEventTask(service, origin, name, bundle, true));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String origin, String name) {
        // Returns the client's list directly, without a task or timed wait.
        return this.service.getConditionalUserProperties(origin, name);
    }
}
