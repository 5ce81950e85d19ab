package app.locations.list;

import analytics.FavoriteAddedEvent;
import analytics.FavoriteRemovedEvent;

import android.view.View;

import dispatch.ActionDispatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import services.AppServices;

/**
 * One Function1 for two lambdas; caseIndex 0 handles the favorite toggle, any other value builds a
 * map-entry descriptor.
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
        switch (this.caseIndex) {
            case 0:
                View view = (View) obj;
                LocationsViewModel.LocationViewHolder locationViewHolder = (LocationsViewModel.LocationViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(locationViewHolder, "this$0");
                ListRow.LocationListItem locationListItem = (ListRow.LocationListItem) this.data;
                Intrinsics.checkNotNullParameter(locationListItem, "$data");
                Intrinsics.checkNotNullParameter(view, "it");
                // A null isFavorite counts as not favorite, so a tap adds it.
                boolean areEqual = Intrinsics.areEqual(locationListItem.isFavorite, Boolean.TRUE);
                LocationsViewModel locationsViewModel = locationViewHolder.this$0;
                String str = locationListItem.name;
                String str2 = locationListItem.itemId;
                // Each toggle updates favorites before sending the analytics event with the
                // screen, id and name.
                if (areEqual) {
                    locationsViewModel.favorites.removeFavorite(locationListItem);
                    ActionDispatcher.dispatch(AppServices.get(), new FavoriteRemovedEvent(locationsViewModel.screenName, str2, str));
                } else {
                    locationsViewModel.favorites.addFavorite(locationListItem);
                    ActionDispatcher.dispatch(AppServices.get(), new FavoriteAddedEvent(locationsViewModel.screenName, str2, str));
                }
                return Unit.INSTANCE;
            default:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                KSerializer keySerializer = (KSerializer) this.owner;
                Intrinsics.checkNotNullParameter(keySerializer, "$keySerializer");
                KSerializer valueSerializer = (KSerializer) this.data;
                Intrinsics.checkNotNullParameter(valueSerializer, "$valueSerializer");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Neither element has annotations or is optional, so both key and value must be
                // present.
                List emptyList = EmptyList.INSTANCE;
                builder.element("key", keySerializer.getDescriptor(), emptyList, false);
                builder.element("value", valueSerializer.getDescriptor(), emptyList, false);
                return Unit.INSTANCE;
        }
    }
}
