/*
 * Reads every location from the repository and converts each one into a MapLocations.Location. Id,
 * order, name, subtitle and tags are carried across unchanged, and the image list is turned into
 * one JSON string. invoke builds a fresh instance bound to the same repository and runs
 * invokeSuspend directly, which has no suspension point and returns the new list.
 */
package app.maps.locationlist;

import app.maps2.LocationData;
import app.maps3.MapsRepository;
import collections.CollectionSize;
import collections.CollectionUtils;
import locations.MapLocations;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListProviderKt$locations$1", f = "LocationListProvider.kt", l = {}, m = "invokeSuspend")
public final class LocationListLocationsLambda extends SuspendLambda implements Function1 {
    public final MapsRepository provider;

    public LocationListLocationsLambda(MapsRepository provider, Continuation<? super LocationListLocationsLambda> continuation) {
        super(1, (Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new LocationListLocationsLambda(provider, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<LocationData> iterable = (Iterable) this.provider.getLocations();
        // The capacity hint is the input's size when it is a collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionSize.sizeOrDefault(iterable, 10));
        for (LocationData locationData : iterable) {
            String itemId = locationData.itemId;
            // All images are kept as one JSON text, not just the first one.
            String image = CollectionUtils.toJson(locationData.images);
            arrayList.add(new MapLocations.Location(itemId, locationData.order, locationData.name, locationData.subtitle, locationData.tags, image));
        }
        return arrayList;
    }
}
