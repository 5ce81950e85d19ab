/*
 * Runs a two-argument suspend lambda that returns the locations from the captured provider's
 * repository, filtered by the captured predicate. Each invoke call builds a fresh copy through
 * create, bound to the given completion, and runs its body with Unit. The body never suspends, so
 * the repository result is returned directly as the coroutine's value.
 */
package com.allevan.maps.searchProvider;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.allevan.maps.searchProvider.LocationsSearchProvider$entries$1", f = "LocationsSearchProvider.kt", l = {}, m = "invokeSuspend")
public final class LocationsEntriesLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationsSearchProvider provider;
    public final FilteringPredicate.FilteringPredicateComputed predicate;

    public LocationsEntriesLambda(LocationsSearchProvider locationsSearchProvider, FilteringPredicate.FilteringPredicateComputed filteringPredicateComputed, Continuation<? super LocationsEntriesLambda> continuation) {
        // Arity 2 matches the Function2 contract, so the runtime treats this as a lambda taking a
        // scope plus a continuation.
        super(2, (Continuation) continuation);
        this.provider = locationsSearchProvider;
        this.predicate = filteringPredicateComputed;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A new instance is created per call, so continuation state is never shared between runs;
        // the scope argument is ignored by create.
        return ((LocationsEntriesLambda) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LocationsEntriesLambda(this.provider, this.predicate, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure the coroutine was resumed with before the repository is touched.
        ResultKt.throwOnFailure(result);
        // A null predicate passes null as the filter rather than throwing; false is always passed
        // as the second argument.
        return this.provider.repository.getFilteredLocations(this.predicate != null ? this.predicate.getPredicate() : null, false);
    }
}
