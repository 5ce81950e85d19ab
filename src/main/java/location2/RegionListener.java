package location2;

import java.util.List;

import kotlin.Unit;

import regionrequest.RegionRequest;

/**
 * Callback for region resolution and region change events.
 */
public interface RegionListener {
    Object resolveRegions(List list, RegionRequest regionRequest);

    Unit onRegionChanged(int i, boolean z);
}
