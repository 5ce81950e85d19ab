/*
 * Toggles a location's favorite state when its view is clicked. A true isFavorite removes the item
 * from the view model's favorites and dispatches a FavoriteRemovedEvent; anything else adds it and
 * dispatches a FavoriteAddedEvent. Both events carry the view model's screen name, the item id and
 * the item name. owner is the view holder and data is the clicked item.
 */
package app.locations.list;

import events.FavoriteAddedEvent;
import events.FavoriteRemovedEvent;

import android.view.View;

import dispatch.ActionDispatcher;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import di.AppComponent;

/**
 * One Function1 for two lambdas; caseIndex 0 handles the favorite toggle (the map-entry descriptor's
 * kind waits in LocationFunctionUnusedKinds).
 */
public final class LocationFunction implements Function1 {
    public final int caseIndex;
    public final Object data;
    public final Object owner;

    public LocationFunction(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only a default branch exists, so every caseIndex value runs this toggle.
        switch (this.caseIndex) {
            default:
                View view = (View) obj;
                LocationsViewModel.LocationViewHolder locationViewHolder = (LocationsViewModel.LocationViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(locationViewHolder, "this$0");
                ListRow.LocationListItem locationListItem = (ListRow.LocationListItem) this.data;
                Intrinsics.checkNotNullParameter(locationListItem, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                // Compared with Boolean.TRUE so that a null flag counts as not a favorite; null
                // and false both take the add branch.
                boolean areEqual = Intrinsics.areEqual(locationListItem.isFavorite, Boolean.TRUE);
                LocationsViewModel locationsViewModel = locationViewHolder.this$0;
                String str = locationListItem.name;
                String str2 = locationListItem.itemId;
                if (areEqual) {
                    locationsViewModel.favorites.removeFavorite(locationListItem);
                    // The event reflects the item's flag from before the click; the captured item
                    // itself is not changed here.
                    ActionDispatcher.dispatch(AppComponent.get(), new FavoriteRemovedEvent(locationsViewModel.screenName, str2, str));
                } else {
                    locationsViewModel.favorites.addFavorite(locationListItem);
                    ActionDispatcher.dispatch(AppComponent.get(), new FavoriteAddedEvent(locationsViewModel.screenName, str2, str));
                }
                return Unit.INSTANCE;
        }
    }
}
