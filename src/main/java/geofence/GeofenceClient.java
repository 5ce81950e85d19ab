package geofence;

import kotlin.jvm.functions.Function0;

import api.LocationSource;

import common.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import app.list.SwitchableCallback;

import app.region.RegionRouter;

import region.RouteSpec;

import kotlinx.coroutines.flow.FlowKt;

import taskutils.TaskUtils;

import kotlinx.coroutines.flow.Flow;

import android.app.PendingIntent;
import android.location.Location;

import com.allevan.core.location.recipe.Region;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import remotecall.PendingIntentCall;

import apicall.AddGeofencesCall;
import apicall.ListenerHolders;
import apicall.TaskApiCall;

import continuations.TaskContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import listeners.RemoveCallback;

import locationimpl.GeofenceImpl;
import locationimpl.GeofencingClientImpl;
import locationimpl.ListenerRegistry;
import locationimpl.LocationApiClient;

import location2.RegionSyncAction;

import kotlin.Unit;

import locationapi.Geofence;
import locationapi.GeofenceListener;
import locationapi.GeofencingClient;
import locationapi.GeofencingRequest;
import locationapi.LocationClient;

import collections.CollectionUtils;

import com.google.android.gms.tasks.Task;

/**
 * Routes regions to the platform geofencing and location clients; geofence events are delivered
 * through the single shared pending intent.
 */
public final class GeofenceClient implements RegionRouter {
    public final LocationClient fusedClient;
    public final PendingIntent pendingIntent;
    public final GeofencingClient geofencingClient;

    // Location update listeners by id.
    public final LinkedHashMap listeners;

    public GeofenceClient(LocationApiClient fusedClient, PendingIntent pendingIntent,
                          GeofencingClientImpl geofencingClient) {
        this.fusedClient = fusedClient;
        this.pendingIntent = pendingIntent;
        this.geofencingClient = geofencingClient;

        this.listeners = new LinkedHashMap();
    }

    @Override
    public final void removeRegion(long regionId) {
        // Does nothing when no listener is registered for the id, so repeated removal of a region
        // is harmless.
        LinkedHashMap linkedHashMap = this.listeners;
        GeofenceListener geofenceListener = (GeofenceListener) linkedHashMap.get(regionId);
        if (geofenceListener != null) {
            LocationSource client = (GeofencingClientImpl) this.geofencingClient;
            String simpleName = GeofenceListener.class.getSimpleName();
            Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
            // The listener key pairs the listener instance with its type name, so unregistering
            // needs the same instance that was registered.
            client.unregisterListener(new ListenerHolders.ListenerKey<>(geofenceListener, simpleName), 2418)
                    .continueWith(ListenerRegistry.INSTANCE, TaskContinuation.INSTANCE);
            // The entry is dropped right after the unregister call is issued, without waiting for
            // it to finish.
            linkedHashMap.remove(Long.valueOf(regionId));
        }
    }

    @Override
    public final void loadRegions(List<Region> list, Function0<Unit> loader) {
        // An empty list returns before any request is built, because a request with no geofences
        // fails its own check further down.
        if (list.isEmpty()) {
            return;
        }
        List<Region> list2 = list;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
        // One geofence per region, each validated before it is built.
        for (Region region : list2) {
            Intrinsics.checkNotNullParameter(region, "<this>");
            String requestId = String.valueOf(region.id);
            Preconditions.checkNotNull(requestId, "Request ID can't be set to null");
            Location location = region.location;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = region.radius;
            // Latitude must lie in -90..90 and longitude in -180..180, inclusive. NaN passes these
            // checks, because every comparison with NaN is false.
            boolean validLatitude = !(latitude < -90.0d) && latitude <= 90.0d;
            Preconditions.checkArgument("Invalid latitude: " + latitude, validLatitude);
            boolean validLongitude = !(longitude < -180.0d) && longitude <= 180.0d;
            Preconditions.checkArgument("Invalid longitude: " + longitude, validLongitude);
            // A zero or negative radius is rejected, so 0.5f is accepted and 0f throws.
            boolean validRadius = radius > 0.0f;
            Preconditions.checkArgument("Invalid radius: " + radius, validRadius);
            arrayList.add(new GeofenceImpl(requestId, 3, (short) 1, latitude, longitude, radius, -1L, 0, -1));
        }
        ArrayList arrayList2 = new ArrayList();
        // Each geofence must be a GeofenceImpl; a bad region throws here before anything is sent,
        // so nothing is registered.
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            Geofence geofence = (Geofence) it.next();
            Preconditions.checkArgument("Geofence must be created using Geofence.Builder.", geofence instanceof GeofenceImpl);
            arrayList2.add((GeofenceImpl) geofence);
        }
        Preconditions.checkArgument("No geofence has been added to this request.", !arrayList2.isEmpty());
        GeofencingRequest geofencingRequest = new GeofencingRequest(4, null, new ArrayList(arrayList2));
        LocationSource client = (LocationApiClient) this.fusedClient;
        client.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        builder.call = new AddGeofencesCall(geofencingRequest, this.pendingIntent);
        builder.featureId = 2424;
        // The loader is only told when the asynchronous add completes, not when this method
        // returns.
        Task task = client.doWrite(1, builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "addGeofences(...)");
        TaskUtils.wrap(task).invokeOnCompletion(new SwitchableCallback(loader, 1));
    }

    @Override
    public final Flow createRoute(long regionId, RouteSpec routeSpec) {
        // The returned flow is cold, so nothing is requested until it is collected.
        return FlowKt.flow(new LocationUpdatesRequester(this, regionId, routeSpec, null));
    }

    @Override
    public final void onResult(RegionSyncAction syncAction) {
        LocationSource client = (LocationApiClient) this.fusedClient;
        client.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        // Removes every geofence tied to the shared pending intent, not only selected regions.
        builder.call = new PendingIntentCall(this.pendingIntent, 4);
        builder.featureId = 2425;
        Task task = client.doWrite(1, builder.build());
        Intrinsics.checkNotNullExpressionValue(task, "removeGeofences(...)");
        TaskUtils.wrap(task).invokeOnCompletion(new RemoveCallback(syncAction, 1));
    }

    @Override
    public final Object fetchData(ContinuationImpl continuation) {
        LocationSource client = (GeofencingClientImpl) this.geofencingClient;
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        builder.call = FlowKt.LAST_LOCATION_CALL;
        builder.featureId = 2414;
        Task lastLocation = client.doWrite(0, builder.build());
        Intrinsics.checkNotNullExpressionValue(lastLocation, "getLastLocation(...)");
        // Suspends until the last-location task completes and returns its result.
        return TaskUtils.wrap(lastLocation).deferred.awaitImpl(continuation);
    }
}
