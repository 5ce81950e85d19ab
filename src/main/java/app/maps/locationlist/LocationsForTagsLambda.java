/*
 * Turns a computed filtering predicate into the filtered locations of the view model's location
 * source. invoke goes through create, which binds a fresh instance to the same model and stores
 * the predicate. invokeSuspend then reads the stored predicate and calls getFilteredLocations with
 * the extracted predicate and true. It has no suspension point, so the result is returned
 * directly.
 */
package app.maps.locationlist;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.locationlist.LocationListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getLocationsForTags$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationsForTagsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value handed to create; invokeSuspend reads it once and casts it to the computed
    // predicate type.
    public Object computedPredicate;
    public final LocationListViewModel model;

    public LocationsForTagsLambda(LocationListViewModel model, Continuation<? super LocationsForTagsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationsForTagsLambda) (Object) create((FilteringPredicate.FilteringPredicateComputed) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LocationsForTagsLambda lambda = new LocationsForTagsLambda(model, (Continuation) continuation);
        lambda.computedPredicate = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed = (FilteringPredicate.FilteringPredicateComputed) this.computedPredicate;
        // A null computed predicate passes null on to getFilteredLocations instead of failing
        // here.
        return this.model.locationSource.getFilteredLocations(filteringPredicateComputed == null ? null : filteringPredicateComputed.predicate(), true);
    }
}
