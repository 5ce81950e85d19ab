/*
 * Registers a location request with the location service for the listener it holds, as a remote
 * call run against a connected client. d first reads the listener's holder and key under the
 * listener's own lock. Then, while holding the lock on the client's B, it either reuses the l3.r_2
 * registered for that key or creates and stores a new one. Finally it sends one of two request
 * forms, chosen by the client's E check.
 */
package app.installation;

import com.google.android.gms.location.LocationRequest;
import java.util.Objects;
import l3.V_2;

// Library internals that R8 merged into LocationStorageNode (a Play services location
// registration call under shortened names), moved here out of the build: nothing in the app
// constructs a node from a listener and request or calls d, and they need that library's
// shaded internals.
class LocationStorageNodeLibraryParts implements com.google.android.gms.common.api.internal.RemoteCall {

    /**
     * Holds the l3.d_2 listener used by d; it is read under its own lock because a reused
     * registration can swap its holder.
     */
    public final Object target;
    /**
     * Holds the LocationRequest that d sends.
     */
    public final Object key;

    public LocationStorageNode(l3.d_2 listener, LocationRequest locationRequest) {
        this.target = listener;
        this.key = locationRequest;
    }

    public LocationStorageNode() {
        this.target = new int[4];
        this.key = new StringBuilder();
    }

    /**
     * Sends the location request to the service, reusing a listener holder already registered for the same key.
     */
    @Override
    public void d(com.google.android.gms.common.api.Api.AnyClient client, Object o) {
        com.google.android.gms.tasks.TaskCompletionSource callback = (com.google.android.gms.tasks.TaskCompletionSource) o;
        l3.s_2 locationClient = (l3.s_2) client;
        com.google.android.gms.common.api.Api api = com.google.android.gms.location.LocationServices.API;
        l3.d_2 locationClient2 = (l3.d_2) this.target;
        LocationRequest locationRequest2 = (LocationRequest) this.key;
        // The client is null-checked before any lock is taken, so a missing client fails with
        // NullPointerException before anything else happens.
        Objects.requireNonNull(locationClient);
        com.google.android.gms.common.api.internal.ListenerHolder clientInfo;
        // The holder is read under the listener's lock, matching the reuse branch, which swaps a
        // listener's holder under that listener's lock.
        synchronized (locationClient2) {
            clientInfo = locationClient2.v;
        }
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey clientKey = clientInfo.c;
        // A holder without a key fails here, before anything is registered.
        Objects.requireNonNull(clientKey);
        // Picks between the two service requests below and decides whether an existing holder is
        // reused.
        boolean isCompleted = locationClient.E(p3.o_2.b);
        // In this method, the lookup, the reuse or insertion, and the send all run inside this one
        // synchronized block.
        synchronized (locationClient.B) {
            l3.r_2 previous = (l3.r_2) locationClient.B.get(clientKey);
            l3.r_2 clientObject;
            // An existing holder is reused only when isCompleted is false; its listener info is
            // moved to the current one and the old info cleared.
            if (previous != null && !isCompleted) {
                l3.d_2 l3Client = (l3.d_2) previous.e;
                synchronized (l3Client) {
                    com.google.android.gms.common.api.internal.ListenerHolder l3ClientInfo = l3Client.v;
                    // When the existing registration already carries this same holder, nothing is
                    // cleared, so registering the same listener again leaves its holder intact.
                    if (l3ClientInfo != clientInfo) {
                        l3ClientInfo.b = null;
                        l3ClientInfo.c = null;
                        l3Client.v = clientInfo;
                    }
                    clientObject = previous;
                    // Cleared so the reused holder is not also passed as the previous one.
                    previous = null;
                }
            } else {
                clientObject = new l3.r_2(locationClient2);
                // When isCompleted is true and an older entry exists, the new registration
                // replaces it under the key, and the older one is passed along as previous.
                locationClient.B.put(clientKey, clientObject);
            }
            // In the first form, the previous registration (null when there was none) and the
            // current one both go into l3.u_2, and the callback is passed inside l3.k_2.
            if (isCompleted) {
                V_2 service = (V_2) locationClient.w();
                // The tag combines the key's b field with the identity hash of its a field.
                String clientTag = clientKey.b + "@" + System.identityHashCode(clientKey.a);
                l3.u_2 request = new l3.u_2(2, previous, clientObject, null, clientTag);
                service.v0(request, locationRequest2, new l3.k_2(null, callback));
            } else {
                // In the second form, the request goes inside l3.w_2, the callback and
                // registration inside l3.i, and both into l3.y_2, with the same tag format as the
                // first form.
                V_2 service = (V_2) locationClient.w();
                l3.w_2 l3ClientSettings = new l3.w_2(locationRequest2, null, false, false, false, false, Long.MAX_VALUE);
                l3.i listener1 = new l3.i(callback, clientObject);
                String clientTag = clientKey.b + "@" + System.identityHashCode(clientKey.a);
                service.E0(new l3.y_2(1, l3ClientSettings, null, clientObject, null, listener1, clientTag));
            }
        }
    }
}
