package app.location.detail;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import types.PropertyRef;

import android.view.View;

import com.allevan.lorroren.accountprovider.AccountProvider;
import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.widgets.initializer.AccountProfileWidgetParameters;
import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import accountprofile.AccountProfileWidgetLayout;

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
     * The meaning of owner, item and details depends on kind, and each branch casts them, so a
     * wrong pairing fails with ClassCastException.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
        this.details = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind picks the behaviour: 0 adds a favorite, any other value binds account info into an
        // AccountProfileWidgetLayout.
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                PropertyRef<Object>[] delegatedProperties = LocationSource.delegatedProperties;
                LocationSource fragment = (LocationSource) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FavoriteItem favoriteItem = (FavoriteItem) this.item;
                Intrinsics.checkNotNullParameter(favoriteItem, "$favoriteItem");
                LocationDetails locationDetails = (LocationDetails) this.details;
                Intrinsics.checkNotNullParameter(locationDetails, "$details");
                Intrinsics.checkNotNullParameter(view, "it");
                // Mirrors the removal listener: the favorite is added first, then a
                // FavoriteAddedEvent with the same three fields is tracked.
                fragment.getViewModel().favorites.addFavorite(favoriteItem);
                ActionDispatcher.dispatch(AppComponent.get(), new FavoriteAddedEvent(((LocationDetailLayoutData) fragment.getLayoutData()).tracking.name, ((LocationDetailLayoutData) fragment.getLayoutData()).id, locationDetails.name));
                return Unit.INSTANCE;
            default:
                // Here owner, item and details must be the layout, its parameters and the theme
                // colors, and the call argument must be an AccountInfo.
                return AccountProfileWidgetLayout.bindAccount((AccountProfileWidgetLayout) this.owner, (AccountProfileWidgetParameters) this.item, (ColorTheme.Colors) this.details, (AccountProvider.AccountInfo) obj);
        }
    }
}
