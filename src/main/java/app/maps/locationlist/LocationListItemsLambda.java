/*
 * Builds the rows of a location list from a set of favourite ids and a list of location records.
 * Each record becomes a localized list item flagged as favourite or not. When the filtering mode
 * is favourites-only, the rows are reordered by favourite status. Widget-collection rows are then
 * spliced in at positions taken from the cell layout data. invoke takes the two inputs and a
 * continuation, stores them on a fresh instance and runs invokeSuspend at once, which has no
 * suspension point and returns the finished list.
 */
package app.maps.locationlist;

import app.locations.list.ListRow;
import app.maps2.LocationData;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import localization.LocalizedStrings;
import tickets.ui.ItemPredicate;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.maps.locationlist.LocationListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getItems$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationListItemsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final List<WidgetCollectionCellLayoutData> $cellLayoutData;
    // Set by invoke on the fresh instance just before invokeSuspend reads it; together with
    // locations, this is the only per-call state.
    public Set favoriteIds;
    public List locations;
    public final LocationListViewModel model;

    public LocationListItemsLambda(LocationListViewModel model, List<WidgetCollectionCellLayoutData> cellLayoutData, Continuation<? super LocationListItemsLambda> continuation) {
        super(3, (Continuation) continuation);
        this.model = model;
        this.$cellLayoutData = cellLayoutData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Set set = (Set) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance, so the inputs of one call never land on this instance's
        // fields.
        LocationListItemsLambda locationListItemsLambda = new LocationListItemsLambda(this.model, this.$cellLayoutData, continuation);
        locationListItemsLambda.favoriteIds = set;
        locationListItemsLambda.locations = list;
        return locationListItemsLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Set set = (Set) this.favoriteIds;
        Iterable iterable = (List) this.locations;
        LocationListViewModel locationListViewModel = this.model;
        // The capacity hint is the input's size when it is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            LocationData locationData = (LocationData) it.next();
            String itemId = locationData.itemId;
            // The name is always localized; the subtitle is localized only when present and
            // otherwise stays null on the row.
            String localizedName = LocalizedStrings.localize(locationListViewModel.translator, locationData.name);
            String subtitle = locationData.subtitle;
            if (subtitle != null) {
                subtitle = LocalizedStrings.localize(locationListViewModel.translator, subtitle);
            }
            // The image is the first entry of the images list, or null when that list is empty;
            // the favourite flag is whether the id is in the set.
            arrayList.add(new ListRow.LocationListItem(itemId, localizedName, subtitle, (String) CollectionsKt.firstOrNull(locationData.images), Boolean.valueOf(set.contains(locationData.itemId))));
        }
        // Copied into a mutable list because the sort and the inserts below change it in place.
        ArrayList rows = new ArrayList(arrayList);
        if (locationListViewModel.filteringHandler.getMode() == FilteringHandler.Mode.MY_FAVORITES) {
            // sortWith is stable, so rows with equal keys keep their input order.
            CollectionsKt.sortWith(rows, ComparisonsKt.compareBy(new ItemPredicate(set, 1)));
        }
        // With no location rows, the empty list is returned without any widget rows.
        if (rows.size() > 0) {
            List<WidgetCollectionCellLayoutData> list = this.$cellLayoutData;
            if (list != null) {
                // Each inserted widget row shifts the following positions by one
                int inserted = 0;
                for (Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> entry : locationListViewModel.mapCells(list).entrySet()) {
                    int nextInserted = inserted + 1;
                    // The position is shifted by the number of widgets already inserted: for
                    // entries with keys 2 and then 5, the first lands at 2 and the second at 5 + 1
                    // = 6, so it still follows five locations.
                    int position = entry.getKey().intValue() + inserted;
                    // The item keeps its unshifted key, not the shifted insert position.
                    ListRow.WidgetCollectionListItem widgetCollectionListItem = new ListRow.WidgetCollectionListItem(entry.getKey().intValue(), entry.getValue());
                    // A position past the end appends the widget instead of throwing.
                    if (rows.size() > position) {
                        rows.add(position, widgetCollectionListItem);
                    } else {
                        rows.add(widgetCollectionListItem);
                    }
                    inserted = nextInserted;
                }
            }
        }
        return rows;
    }
}
