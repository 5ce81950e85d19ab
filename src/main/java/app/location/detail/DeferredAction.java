/*
 * Click callback for the location detail screen that adds a favorite and reports it. The fragment,
 * item and location details are captured at construction and used when the view is clicked.
 */
package app.location.detail;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.view.View;

import com.allevan.maps.locationdetail.LocationDetailLayoutData;


import favorites.FavoriteItem;

import locations.LocationDetails;

import events.FavoriteAddedEvent;

import kotlin.Unit;

import dispatch.ActionDispatcher;

public final class DeferredAction implements Function1 {
    public final int kind;
    public final Object item;
    public final Object owner;
    public final Object details;

    /**
     * Arguments arrive as owner, item, details, then kind, an order that differs from the field
     * declarations.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
        this.details = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 adds a favorite; the account widget's kind waits in DeferredActionUnusedKinds.
        switch (this.kind) {
            // This is the only branch, so every kind value runs the add-favorite path.
            default:
                View view = (View) obj;
                KProperty<?>[] delegatedProperties = LocationDetailFragment.delegatedProperties;
                // The casts throw ClassCastException unless the captured objects are a
                // LocationDetailFragment, a FavoriteItem and a LocationDetails, and the checks
                // reject null.
                LocationDetailFragment fragment = (LocationDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FavoriteItem favoriteItem = (FavoriteItem) this.item;
                Intrinsics.checkNotNullParameter(favoriteItem, "$favoriteItem");
                LocationDetails locationDetails = (LocationDetails) this.details;
                Intrinsics.checkNotNullParameter(locationDetails, "$details");
                Intrinsics.checkNotNullParameter(view, "it");
                // The favorite is stored through the view model first; then a FavoriteAddedEvent
                // with the layout's tracking name, layout id and location name is dispatched.
                fragment.getViewModel().favorites.addFavorite(favoriteItem);
                ActionDispatcher.dispatch(AppComponent.get(), new FavoriteAddedEvent(((LocationDetailLayoutData) fragment.getLayoutData()).tracking.name, ((LocationDetailLayoutData) fragment.getLayoutData()).id, locationDetails.name));
                return Unit.INSTANCE;
        }
    }
}
