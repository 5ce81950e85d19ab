/*
 * Adapts Google Play location services to the app's region routing: it registers one geofence per
 * region through a single PendingIntent, removes every geofence tied to that intent, returns the
 * last known location as a suspending call, and builds per-region location update flows through
 * LocationUpdatesRequesterKt.locationUpdates, handing it this client. The listeners map, keyed by
 * region id, is the shared state, and removeRegion unregisters and drops entries from it. Geofence
 * add and remove tasks finish in whenDone, which logs a failure or runs the follow-up on success.
 */
package geofence;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.region.RegionRouter;
import app.region.RouteCallback;

import kotlinx.coroutines.flow.Flow;

import android.app.PendingIntent;
import android.location.Location;

import com.allevan.core.location.recipe.Region;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import location2.RegionSyncAction;

import kotlin.Unit;

import kotlinx.coroutines.tasks.TasksKt;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.tasks.Task;

import di.AppComponent;

import logging.Logger;

public final class GeofenceClient implements RegionRouter {
    public final FusedLocationProviderClient fusedClient;
    public final PendingIntent pendingIntent;
    public final GeofencingClient geofencingClient;

    // Location update listeners by id.
    public final LinkedHashMap listeners;

    public GeofenceClient(FusedLocationProviderClient fusedClient, PendingIntent pendingIntent,
                          GeofencingClient geofencingClient) {
        this.fusedClient = fusedClient;
        this.pendingIntent = pendingIntent;
        this.geofencingClient = geofencingClient;

        this.listeners = new LinkedHashMap();
    }

    // the names LocationUpdatesRequester reads the listeners and the location client by
    public final LinkedHashMap<Long, LocationCallback> getLocationCallbacks() {
        return this.listeners;
    }

    public final FusedLocationProviderClient getFusedLocationClient() {
        return this.fusedClient;
    }

    @Override
    public final void removeRegion(long regionId) {
        LinkedHashMap linkedHashMap = this.listeners;
        // The long id is boxed to Long by get, matching the map's key type; an unknown id yields
        // null and nothing happens.
        LocationCallback geofenceListener = (LocationCallback) linkedHashMap.get(regionId);
        if (geofenceListener != null) {
            // Updates are stopped before the entry is dropped, so a callback never stays
            // registered without a map entry to find it by.
            this.fusedClient.removeLocationUpdates(geofenceListener);
            linkedHashMap.remove(Long.valueOf(regionId));
        }
    }

    @Override
    public final void loadRegions(List<Region> list, Function0<Unit> loader) {
        // An empty list returns at once, so loader is never invoked in that case.
        if (list.isEmpty()) {
            return;
        }
        List<Region> list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        // One geofence per region, each validated before it is built.
        for (Region region : list2) {
            Intrinsics.checkNotNullParameter(region, "<this>");
            // The request id is the region id as decimal text, so region 42 is reported back in
            // transitions as "42".
            String requestId = String.valueOf(region.id);
            Location location = region.getCenter();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = region.radius;
            // The builder checks the id, the latitude (-90..90), the longitude (-180..180) and a
            // positive radius; a bad region throws here before anything is sent.
            arrayList.add(new Geofence.Builder().setRequestId(requestId).setTransitionTypes(3)
                    .setCircularRegion(latitude, longitude, radius).setExpirationDuration(Geofence.NEVER_EXPIRE).build());
        }
        // With INITIAL_TRIGGER_ENTER, a device already inside a region gets an enter event as soon
        // as the geofences are added.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofences(arrayList).build();
        Task task = this.geofencingClient.addGeofences(geofencingRequest, this.pendingIntent);
        Intrinsics.checkNotNullExpressionValue(task, "addGeofences(...)");
        // loader runs only if the add task succeeds; a failure is only logged.
        whenDone(task, loader);
    }

    @Override
    public final Flow createRoute(long regionId, RouteCallback routeSpec) {
        return LocationUpdatesRequesterKt.locationUpdates(this, regionId, routeSpec);
    }

    @Override
    public final void onResult(RegionSyncAction syncAction) {
        // Removing by PendingIntent clears every geofence registered with it, including ones from
        // earlier loadRegions calls.
        Task task = this.geofencingClient.removeGeofences(this.pendingIntent);
        Intrinsics.checkNotNullExpressionValue(task, "removeGeofences(...)");
        // syncAction runs only after the removal succeeds.
        whenDone(task, syncAction);
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        Task lastLocation = this.fusedClient.getLastLocation();
        Intrinsics.checkNotNullExpressionValue(lastLocation, "getLastLocation(...)");
        // Suspends until the task completes; the result can be null when the provider has no last
        // known location.
        return TasksKt.await(lastLocation, continuation);
    }

    // When the task completes: a failure is logged, a success runs the follow-up (if any).
    private static void whenDone(Task task, Function0 then) {
        task.addOnCompleteListener(done -> {
            Exception error = done.getException();
            if (error != null) {
                Logger.error(AppComponent.context().getLogger(), "Geofencing request failed", error);
            } else if (then != null) {
                then.invoke();
            }
        });
    }
}
