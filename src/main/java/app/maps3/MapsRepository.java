/*
 * Contract for the store of map locations built from a MapsConfiguration: it is set, queried as
 * full, filtered or single results, cleared, and also filtered as ItemFiltering.
 */
package app.maps3;

import app.list2.ItemFiltering;
import app.maps2.LocationData;

import com.allevan.maps.recipe.MapsConfiguration;

import java.util.List;
import java.util.function.Predicate;

public interface MapsRepository extends ItemFiltering<LocationData> {
    void setConfiguration(MapsConfiguration configuration);

    List<LocationData> getFilteredLocations(Predicate<List<String>> tagsPredicate, boolean sortByName);

    LocationData findLocation(String locationId);
    List<LocationData> getLocations();

    void clear();
}
