/*
 * Holds the current maps configuration and turns its location map into LocationData lists for
 * lookup, filtering and display. MapsRecipe supplies the configuration through setConfiguration.
 * Until that happens, or after clear, every query sees an empty list and findLocation returns
 * null. getFilteredLocations is the shared path: it rebuilds the locations, keeps those whose tags
 * pass the predicate, optionally sorts them by localized lower-cased name, then sorts them by
 * order. filterItems wraps that result in a single-value Flow with name sorting switched on.
 */
package app.maps3;

import kotlin.jvm.internal.Intrinsics;
import app.list2.ItemFiltering.ItemIdProvider;
import app.maps2.LocationData;
import kotlinx.coroutines.flow.FlowKt;
import app.translation.TextTranslator;
import kotlin.comparisons.ComparisonsKt;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;


import di.AppComponent;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;

import localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class DefaultMapsRepository implements MapsRepository {
    /**
     * Used only to localize location names when sorting by name.
     */
    public final TextTranslator localization;
    /**
     * Null until setConfiguration is called and again after clear; every read path checks for
     * this.
     */
    public MapsConfiguration configuration;

    public DefaultMapsRepository(TextTranslator localization) {
        Intrinsics.checkNotNullParameter(localization, "localization");
        this.localization = localization;
    }

    @Override
    public final void setConfiguration(MapsConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public final List<LocationData> getLocations() {
        List result;
        if (configuration == null) {
            result = EmptyList.INSTANCE;
        } else {
            Set<Map.Entry<String, LocationDetailConfigurationData>> locationSet;
            // A configuration whose locations map is null yields an empty list rather than
            // failing.
            if (configuration.locations != null && (locationSet = configuration.locations.entrySet()) != null) {
                Iterable<Map.Entry<String, LocationDetailConfigurationData>> iterable = locationSet;
                // The entry set is a Collection, so its size presizes the list; 10 is only the
                // fallback for iterables that are not collections.
                result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Map.Entry<String, LocationDetailConfigurationData> it : iterable) {
                    // Each map entry becomes one LocationData whose itemId is the entry key, in
                    // the map's iteration order. Null images or tags become empty lists, so tag
                    // predicates get an empty list instead of null.
                    LocationData locationData = new LocationData(
                            it.getKey(),
                            it.getValue().name,
                            it.getValue().subtitle,
                            it.getValue().address,
                            it.getValue().images == null ? EmptyList.INSTANCE : it.getValue().images,
                            it.getValue().description,
                            it.getValue().bottomWidgetCollection,
                            it.getValue().tags == null ? EmptyList.INSTANCE : it.getValue().tags,
                            it.getValue().order);
                    result.add(locationData);
                }
            } else {
                result = EmptyList.INSTANCE;
            }
        }
        return result;
    }

    @Override
    public final Object filterItems(FilteringPredicate predicate, kotlin.coroutines.Continuation continuation) {
        // A null predicate means no filtering. Otherwise the predicate is computed against an
        // empty map and its tag predicate is taken; if that is null it also keeps every location.
        // The Flow is built and returned without suspending.
        FilteringPredicate.FilteringPredicateComputed predicateComputed = predicate != null ? predicate.compute(MapsKt.emptyMap()) : null;
        Predicate<List<String>> tags = predicateComputed != null ? predicateComputed.getPredicate() : null;
        List<LocationData> filteredLocations = getFilteredLocations(tags, true);
        return FlowKt.flowOf(filteredLocations);
    }

    @Override
    public final LocationData findLocation(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A linear scan over a freshly built list returns the first location whose itemId equals
        // id, or null when none matches.
        Iterator iterator = getLocations().iterator();
        Object location;
        do {
            if (!iterator.hasNext()) {
                location = null;
                break;
            }
            location = iterator.next();
        } while (!Intrinsics.areEqual(((LocationData) location).itemId, id));
        return (LocationData) location;
    }

    @Override
    public final void clear() {
        // After this, all queries return empty results until setConfiguration is called again.
        configuration = null;
    }

    @Override
    public final List<LocationData> getFilteredLocations(Predicate<List<String>> tagsPredicate, boolean sortByName) {
        List<LocationData> locations = getLocations();
        List filteredLocations = new ArrayList();
        for (Object element : locations) {
            LocationData data = (LocationData) element;
            // A null predicate keeps every location.
            if (tagsPredicate == null || tagsPredicate.test(data.tags)) {
                filteredLocations.add(element);
            }
        }
        List<LocationData> sorted = CollectionsKt.toList(filteredLocations);
        List list;
        if (sortByName) {
            // Localizes each name through the translator and lower-cases it with the app
            // component's current locale, which is fetched on every comparison. For example, "Zoo"
            // and "apple" sort as apple before Zoo, whereas a plain compare would put "Zoo" first.
            Comparator comparator = new Comparator() {

                @Override
                public final int compare(Object first, Object second) {
                    LocationData a = (LocationData) first;
                    String localizeA = LocalizedStrings.localize(localization, a.name);
                    Locale locale = AppComponent.getComponent().getLocale();
                    String lowerCase = localizeA.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String nameB = ((LocationData) second).name;
                    String localizeB = LocalizedStrings.localize(localization, nameB);
                    Locale locale2 = AppComponent.getComponent().getLocale();
                    String lowerCase2 = localizeB.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    return ComparisonsKt.compareValues(lowerCase, lowerCase2);
                }
            };
            // sortedWith is stable, so the later sort by order keeps this name order among equal
            // order values. For example, A(2), B(1) and C(1) stay A, B, C here and end as B, C, A.
            list = CollectionsKt.sortedWith(sorted, comparator);
        } else {
            // Without name sorting, locations with equal order values keep the map's iteration
            // order.
            list = sorted;
        }
        // Finally ordered by each location's order value
        return CollectionsKt.sortedWith(list, new IndexComparator<>(ComparisonsKt.naturalOrder()));
    }
}
