/*
 * Places a pin on a GoogleMap and records it in the fragment's MapState. Each run first removes
 * every marker whose recorded PinItem equals the new item, both from the map and from
 * MapState.markers. It then adds a marker built from the given options and stores it against the
 * item. Because PinItem equality compares only the feature, adding a feature again with a new
 * bitmap replaces its old marker, so after a run only the new marker maps to that item.
 */
package geomap.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A coroutine used to add a pin to the map instance.
 */

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment$addPointToMap$2$1$1",
        f = "GeoMapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddPointToMapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MapItem.PinItem item;

    public final GoogleMap map;

    public final MarkerOptions options;

    public final GeoMapFragment fragment;


    public AddPointToMapAction(GeoMapFragment fragment, MapItem.PinItem pinItem, GoogleMap map, MarkerOptions options, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.item = pinItem;
        this.map = map;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit,
        // since the body takes no input.
        return ((AddPointToMapAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) (new AddPointToMapAction(this.fragment, this.item, this.map, this.options, continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GeoMapFragment fragment = this.fragment;
        MapState state = fragment.state;
        state.getClass();
        MapItem.PinItem pinItem = this.item;
        Intrinsics.checkNotNullParameter(pinItem, "item");
        LinkedHashMap markers = state.markers;
        Iterable iterable = (Iterable) markers.keySet();
        ArrayList matches = new ArrayList();

        // Matches are collected first and removed in a second loop, because removing from the
        // LinkedHashMap while iterating its keySet would throw ConcurrentModificationException.
        // Example: with M1→pin(A) and M2→pin(B), adding pin(A) removes M1 only, keeps M2, and then
        // records the new marker M3→pin(A).
        for (Object element : iterable) {
            if (Intrinsics.areEqual(markers.get((Marker) element), pinItem)) {
                matches.add(element);
            }
        }

        for (Object stale : (ArrayList) matches) {
            ((Marker) stale).remove();
            markers.remove(stale);
        }

        Marker marker = this.map.addMarker(this.options);

        // When addMarker returns null nothing is recorded, so the old marker is already gone and
        // the item is left with no marker.
        if (marker != null) {
            fragment.state.markers.put(marker, pinItem);
        }

        return Unit.INSTANCE;
    }
}
