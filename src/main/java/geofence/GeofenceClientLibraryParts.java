/*
 * Wraps the location and geofencing clients. It drops a region's geofence listener, turns regions
 * into checked geofences sent in one add request, opens a route of location updates as a flow,
 * removes the geofences registered under the pending intent, and reads the last known location.
 * Every request is built the same way: a TaskApiCall with automatic resolution and its own feature
 * id, sent with doWrite. The resulting task is then either given a completion callback or awaited
 * by the calling coroutine.
 */
package geofence;

import api.LocationSource;

import common.Preconditions;

import app.list.SwitchableCallback;

import region.RouteSpec;

import taskutils.TaskUtils;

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

import locationapi.Geofence;
import locationapi.GeofenceListener;
import locationapi.GeofencingClient;
import locationapi.GeofencingRequest;
import locationapi.LocationClient;

import collections.CollectionUtils;

// Library internals that R8 inlined into GeofenceClient's methods (Play services location's
// geofence and geofencing request builders with their checks, its API call builders and listener
// keys, and the task-to-coroutine adapters), moved here out of the build: GeofenceClient calls the
// real GeofencingClient and FusedLocationProviderClient, which do the same.
final class GeofenceClientLibraryParts {
    /**
     * Used to add geofences and to remove them by pending intent.
     */
    public final LocationClient fusedClient;
    /**
     * Used to remove listeners and to read the last location.
     */
    public final GeofencingClient geofencingClient;

    public GeofenceClient(LocationApiClient fusedClient, PendingIntent pendingIntent,
                          GeofencingClientImpl geofencingClient) {
    }

    /**
     * A region with no stored listener is left alone.
     */
    public final void removeRegion(long regionId) {
        GeofenceListener geofenceListener = (GeofenceListener) linkedHashMap.get(regionId);
        if (geofenceListener != null) {
            LocationSource client = (GeofencingClientImpl) this.geofencingClient;
            String simpleName = GeofenceListener.class.getSimpleName();
            Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");
            // The listener key pairs the listener instance with its type name, so unregistering
            // needs the same instance that was registered.
            client.unregisterListener(new ListenerHolders.ListenerKey<>(geofenceListener, simpleName), 2418)
                    .continueWith(ListenerRegistry.INSTANCE, TaskContinuation.INSTANCE);
        }
    }

    /**
     * Returns before the request finishes; the loader runs later, when the add task completes.
     */
    public final void loadRegions(List<Region> list, Function0<Unit> loader) {
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
        for (Region region : list2) {
            Preconditions.checkNotNull(requestId, "Request ID can't be set to null");
            Location location = region.location;
            // Latitude must lie in -90..90 and longitude in -180..180, inclusive. NaN passes these
            // checks, because every comparison with NaN is false.
            boolean validLatitude = !(latitude < -90.0d) && latitude <= 90.0d;
            Preconditions.checkArgument("Invalid latitude: " + latitude, validLatitude);
            boolean validLongitude = !(longitude < -180.0d) && longitude <= 180.0d;
            Preconditions.checkArgument("Invalid longitude: " + longitude, validLongitude);
            // A zero or negative radius is rejected, so 0.5f is accepted and 0f throws.
            boolean validRadius = radius > 0.0f;
            Preconditions.checkArgument("Invalid radius: " + radius, validRadius);
            // Every region becomes a geofence with the same fixed settings; only its request id,
            // position and radius vary.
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
        // An empty region list throws here, so no request is sent for it.
        Preconditions.checkArgument("No geofence has been added to this request.", !arrayList2.isEmpty());
        GeofencingRequest geofencingRequest = new GeofencingRequest(4, null, new ArrayList(arrayList2));
        LocationSource client = (LocationApiClient) this.fusedClient;
        // Throws at once when the client is null, before any call is built.
        client.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        builder.call = new AddGeofencesCall(geofencingRequest, this.pendingIntent);
        // Each of the four requests here carries a different feature id.
        builder.featureId = 2424;
        Task task = client.doWrite(1, builder.build());
        TaskUtils.wrap(task).invokeOnCompletion(new SwitchableCallback(loader, 1));
    }

    public final Flow createRoute(long regionId, RouteSpec routeSpec) {
        // The flow is cold: nothing is requested until it is collected, and each collector starts
        // its own request.
        return FlowKt.flow(new LocationUpdatesRequester(this, regionId, routeSpec, null));
    }

    /**
     * Removes through the same pending intent that loadRegions adds with, and tells syncAction
     * when the removal task completes.
     */
    public final void onResult(RegionSyncAction syncAction) {
        LocationSource client = (LocationApiClient) this.fusedClient;
        client.getClass();
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        builder.call = new PendingIntentCall(this.pendingIntent, 4);
        builder.featureId = 2425;
        Task task = client.doWrite(1, builder.build());
        TaskUtils.wrap(task).invokeOnCompletion(new RemoveCallback(syncAction, 1));
    }

    /**
     * Suspends the calling coroutine until the last-location task completes, then resumes it with
     * that task's result.
     */
    public final Object fetchData(ContinuationImpl continuation) {
        LocationSource client = (GeofencingClientImpl) this.geofencingClient;
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolve = true;
        builder.call = FlowKt.LAST_LOCATION_CALL;
        builder.featureId = 2414;
        Task lastLocation = client.doWrite(0, builder.build());
        return TaskUtils.wrap(lastLocation).deferred.awaitImpl(continuation);
    }
}
