/*
 * Contract for region consumers: a suspending resolveRegions over a list of regions, and
 * onRegionChanged taking an int and a flag.
 */
package location2;

import java.util.List;

import kotlin.Unit;

import com.allevan.core.location.recipe.Region;

import kotlin.coroutines.Continuation;

public interface RegionListener {
    Object resolveRegions(List<Region> list, Continuation regionRequest);

    Unit onRegionChanged(int i, boolean z);
}
