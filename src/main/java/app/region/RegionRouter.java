package app.region;

import ae.b_2;

import com.allevan.core.location.recipe.Region;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import location2.RegionSyncAction;

import uc.c_2;

/**
 * Operations for fetching data, building routes by id, loading and removing regions, and handling
 * sync results.
 */
public interface RegionRouter {
    Object fetchData(c_2 continuation);

    b_2 createRoute(long id, RouteCallback callback);

    void loadRegions(List<Region> regions, Function0<Unit> onLoaded);

    void onResult(RegionSyncAction action);

    void removeRegion(long id);
}
