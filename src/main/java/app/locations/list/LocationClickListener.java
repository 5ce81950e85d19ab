/*
 * Turns a view click into a call of the view model's onLocationClick with the location item
 * captured at construction. The Object overload casts its argument to View and returns Unit.
 */
package app.locations.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements Function1 {
    public final ListRow.LocationListItem locationItem;
    public final LocationsViewModel owner;

    public LocationClickListener(LocationsViewModel locationsViewModel, ListRow.LocationListItem locationListItem) {
        this.owner = locationsViewModel;
        this.locationItem = locationListItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a View.
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        LocationsViewModel locationsViewModel = this.owner;
        Intrinsics.checkNotNullParameter(locationsViewModel, "this$0");
        ListRow.LocationListItem locationListItem = this.locationItem;
        Intrinsics.checkNotNullParameter(locationListItem, "$locationItem");
        Intrinsics.checkNotNullParameter(view, "it");
        // The captured item is what gets passed, so the click reports the row's data as it was
        // when this listener was built.
        locationsViewModel.onLocationClick.invoke(locationListItem);
    }
}
