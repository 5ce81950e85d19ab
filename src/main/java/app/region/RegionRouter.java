/*
 * Contract for region routing: fetchData resumes a continuation with a Location, createRoute
 * yields a Flow for an id and callback, and regions are loaded with a completion callback, removed
 * by id or updated by sync actions.
 */
package app.region;

import kotlinx.coroutines.flow.Flow;

import com.allevan.core.location.recipe.Region;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import location2.RegionSyncAction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface RegionRouter {
    Object fetchData(kotlin.coroutines.Continuation<? super android.location.Location> continuation);

    Flow createRoute(long id, RouteCallback callback);

    void loadRegions(List<Region> regions, Function0<Unit> onLoaded);

    void onResult(RegionSyncAction action);

    void removeRegion(long id);
}
