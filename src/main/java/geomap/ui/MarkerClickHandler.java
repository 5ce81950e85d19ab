/*
 * Handles a tap on a map marker. It finds the tapped item in MapState, first in markers and then
 * in pins, and reads its feature. If the feature carries analytics data, it records a
 * PointTapEvent with the item's name and id and the screen name from the layout data. It then
 * passes a new MarkerSelectionAction for that feature to B.B_2.y, with a scope from
 * getOrCreateScope, and returns TRUE. When the marker is in neither map, it does nothing and
 * returns null.
 */
package geomap.ui;

import app.content.ContentRepository;
import app.utils.MiscHelpers;

import com.allevan.maps.geomap.GeoMapLayoutData;
import com.allevan.maps.geomap.data.MapData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine used to handle a marker click action.
 */

@DebugMetadata(
        c = "com.allevan.maps.geomap.ui.GeoMapFragment$onMarkerClick$1",
        f = "GeoMapFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MarkerClickHandler extends SuspendLambda implements Function2 {

    public final s3.e_2 marker;

    public final GeoMapFragment fragment;


    public MarkerClickHandler(GeoMapFragment fragment, s3.e_2 marker, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MarkerClickHandler) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) (new MarkerClickHandler(this.fragment, this.marker, continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GeoMapFragment fragment = this.fragment;
        MapState state = fragment.state;
        state.getClass();
        s3.e_2 marker = this.marker;
        Intrinsics.checkNotNullParameter(marker, "marker");

        // The cast expects each value in markers to be a PinItem, which is what
        // AddPointToMapAction stores.
        MapItem mapItem = (MapItem.PinItem) state.markers.get(marker);

        if (mapItem == null) {
            // A marker missing from markers is looked up in pins, so either map can answer a tap.
            mapItem = (MapItem) state.pins.get(marker);
        }

        MapData.Feature feature = mapItem != null ? mapItem.feature() : null;
        Boolean result = null;

        // Tracking is skipped when the feature has no analytics, but selection still goes ahead.
        if (feature != null) {
            MapData.Properties.Analytics analytics = feature.properties.analytics;
            if (analytics != null) {
                ContentRepository repo = (ContentRepository) fragment.filteringViewModelLazy.getValue();
                // The id is turned into text with String.valueOf before it goes into the event.
                String itemId = String.valueOf(analytics.id);
                String screenName = ((GeoMapLayoutData) fragment.getLayoutData()).analytics.screenName;
                String itemName = analytics.name;
                repo.track(new PointTapEvent(itemName, itemId, screenName));
            }

            B.B_2.y(MiscHelpers.getOrCreateScope(fragment.H()), null, null, new MarkerSelectionAction(fragment, feature, null), 3);
            result = Boolean.TRUE;
        }

        return result;
    }
}
