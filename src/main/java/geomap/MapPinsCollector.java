/*
 * Filters a map's features down to the pins to show for one zoom and tag filter. Each call to
 * invoke builds a fresh collector that carries over the map data and default zoom bounds, stores
 * the zoom and filter it was given, and runs invokeSuspend at once. That method never suspends and
 * returns the kept features as a list.
 */
package geomap;

import kotlin.ResultKt;
import kotlin.Unit;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.maps.geomap.GeoMapViewModel$getMapPins$1", f = "GeoMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapPinsCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MapData mapData;
    // Taken as a feature's lowest visible zoom when it has no zoom level or no min.
    public final float defaultMinZoom;
    // Taken as the highest visible zoom when a feature gives no max.
    public final float defaultMaxZoom;
    public float zoom;
    public FilteringPredicate.FilteringPredicateComputed predicateComputed;

    public MapPinsCollector(MapData mapData, float f, float f2, Continuation<? super MapPinsCollector> continuation) {
        super(3, (Continuation) continuation);
        this.mapData = mapData;
        this.defaultMinZoom = f;
        this.defaultMaxZoom = f2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped: a number for the zoom, the computed filter (null means no
        // tag filter) and the continuation. A new instance gets them, so this one's captured data
        // is never changed.
        float floatValue = ((Number) obj).floatValue();
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = (FilteringPredicate.FilteringPredicateComputed) obj2;
        Continuation continuation = (Continuation) obj3;
        Unit unit = Unit.INSTANCE;
        MapPinsCollector mapPinsCollector = new MapPinsCollector(this.mapData, this.defaultMinZoom, this.defaultMaxZoom, continuation);
        mapPinsCollector.zoom = floatValue;
        mapPinsCollector.predicateComputed = filteringPredicateComputed;
        return mapPinsCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed result; otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        float f = this.zoom;
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = this.predicateComputed;
        Iterable<MapData.Feature> iterable = (Iterable) this.mapData.features;
        ArrayList arrayList = new ArrayList();
        for (MapData.Feature feature : iterable) {
            Predicate<List<String>> predicate = filteringPredicateComputed != null ? filteringPredicateComputed.getPredicate() : null;
            // Without a predicate, every feature passes the tag check.
            boolean test = predicate != null ? predicate.test(feature.properties.tags) : true;
            MapData.ZoomLevel zoomLevel = feature.properties.zoomLevel;
            Integer num = zoomLevel != null ? zoomLevel.min : null;
            float intValue = num != null ? num.intValue() : this.defaultMinZoom;
            Integer num2 = zoomLevel != null ? zoomLevel.max : null;
            // Both bounds are inclusive. With min 3, no max and a default max of 18, zoom 3 and
            // zoom 18 keep the feature, while zoom 18.5 drops it.
            if (test && intValue <= f && f <= (num2 != null ? num2.intValue() : this.defaultMaxZoom)) {
                arrayList.add(feature);
            }
        }
        return arrayList;
    }
}
