package app.location.detail;

import appcore.AppComponent;

import functions.OneArgFunction;

import runtime.RuntimeChecks;

import types.PropertyRef;

import android.view.View;

import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import favorites.FavoriteItem;
import favorites.LocationFavoriteItem;

import locations.LocationDetails;

import events.FavoriteRemovedEvent;

import base.Done;

import tracking.TrackerExtensions;

/**
 * Click handler that unfavorites a location; it always returns Done.INSTANCE.
 */
public final class FavoriteClickListener implements OneArgFunction {
    public final LocationDetails details;
    public final FavoriteItem favoriteItem;
    public final LocationSource fragment;

    public FavoriteClickListener(LocationSource fragment, LocationFavoriteItem favoriteItem, LocationDetails details) {
        this.fragment = fragment;
        this.favoriteItem = favoriteItem;
        this.details = details;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        PropertyRef<Object>[] delegatedProperties = LocationSource.delegatedProperties;
        LocationSource fragment = this.fragment;
        RuntimeChecks.checkParameter(fragment, "this$0");
        FavoriteItem favoriteItem = this.favoriteItem;
        RuntimeChecks.checkParameter(favoriteItem, "$favoriteItem");
        LocationDetails details = this.details;
        RuntimeChecks.checkParameter(details, "$details");
        RuntimeChecks.checkParameter(view, "it");
        // Removes the favorite captured when the listener was built, not one read back from the
        // view; the view argument is only null-checked.
        fragment.getViewModel().favorites.removeFavorite(favoriteItem);
        // The tracked event carries the layout's tracking name, the layout id and the location
        // name, so layout data must be a LocationDetailLayoutData.
        TrackerExtensions.track(AppComponent.analytics(), new FavoriteRemovedEvent(((LocationDetailLayoutData) fragment.getLayoutData()).tracking.name, ((LocationDetailLayoutData) fragment.getLayoutData()).id, details.name));
        return Done.INSTANCE;
    }
}
