/*
 * Removes a location from favorites when its view is clicked, using the fragment, favorite item
 * and details captured at construction, then dispatches a FavoriteRemovedEvent.
 */
package app.location.detail;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import android.view.View;

import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import favorites.FavoriteItem;
import favorites.LocationFavoriteItem;

import locations.LocationDetails;

import events.FavoriteRemovedEvent;

import kotlin.Unit;

import dispatch.ActionDispatcher;

/**
 * Click handler that unfavorites a location; it always returns Unit.INSTANCE.
 */
public final class FavoriteClickListener implements Function1 {
    public final LocationDetails details;
    public final FavoriteItem favoriteItem;
    public final LocationDetailFragment fragment;

    /**
     * Accepts a LocationFavoriteItem but keeps it as a FavoriteItem, the type later passed to
     * removeFavorite.
     */
    public FavoriteClickListener(LocationDetailFragment fragment, LocationFavoriteItem favoriteItem, LocationDetails details) {
        this.fragment = fragment;
        this.favoriteItem = favoriteItem;
        this.details = details;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        KProperty<?>[] delegatedProperties = LocationDetailFragment.delegatedProperties;
        LocationDetailFragment fragment = this.fragment;
        // Each captured value and the clicked view is checked for null before use, so a missing
        // one fails here before any favorite changes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FavoriteItem favoriteItem = this.favoriteItem;
        Intrinsics.checkNotNullParameter(favoriteItem, "$favoriteItem");
        LocationDetails details = this.details;
        Intrinsics.checkNotNullParameter(details, "$details");
        Intrinsics.checkNotNullParameter(view, "it");
        // Removal happens before the event is dispatched. The event carries the layout's tracking
        // name and id plus the location name.
        fragment.getViewModel().favorites.removeFavorite(favoriteItem);
        ActionDispatcher.dispatch(AppComponent.get(), new FavoriteRemovedEvent(((LocationDetailLayoutData) fragment.getLayoutData()).tracking.name, ((LocationDetailLayoutData) fragment.getLayoutData()).id, details.name));
        return Unit.INSTANCE;
    }
}
