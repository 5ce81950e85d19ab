/*
 * Keeps the set of favorite item ids in local storage and mirrors each change to a remote state
 * dispatcher. Every read and write builds a new MapsStorage over the storage node of the
 * LocalStorageResolver returned by the provider, and goes through its first delegated property,
 * myLocations, so this object holds no copy of the set. Add and remove first check membership,
 * then write a new set, then dispatch a MyLocationsRemoteState built from the set read back after
 * the write. Item filtering comes from the maps repository, and filter uses the interface's
 * default implementation.
 */
package app.maps2;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;
import app.installation.ObservableLocalStorageValue;

import kotlinx.coroutines.flow.SharedFlow;

import app.remotestate.RemoteStateDispatcher;

import app.list2.ItemFiltering;

import app.maps3.MapsRepository;

import kotlin.reflect.KProperty;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.Set;

import kotlin.collections.SetsKt;

import favorites.FavoriteItem;
import favorites.MutableFavoriteIds;

import kotlin.coroutines.Continuation;

import di.ComponentProvider;

public final class FavoritesRepository implements MutableFavoriteIds {
    public static final Companion Companion = new Companion();
    public final RemoteStateDispatcher store;
    public final ComponentProvider<LocalStorageResolver> storeProvider;

    public FavoritesRepository(RemoteStateDispatcher store, ComponentProvider<LocalStorageResolver> storeProvider, MapsRepository itemDescriptor) {
        this.store = store;
        this.storeProvider = storeProvider;
        this.itemDescriptor = itemDescriptor;
    }

    /**
     * Asks the provider for the resolver with no arguments on each call. No caller here keeps the
     * result, so each access works against whatever the provider returns at that moment.
     */
    public final LocalStorageResolver getState() {
        return (LocalStorageResolver) ComponentProvider.provide(this.storeProvider, new Object[0]);
    }

    public final MapsRepository itemDescriptor;

    public static final class Companion {
    }

    @Override
    public ItemFiltering<?> getItemFiltering() {
        return this.itemDescriptor;
    }

    @Override
    public SharedFlow getFavoriteIdsFlow() {
        MapsStorage storage = new MapsStorage(getState().storageNode);
        KProperty<Object> property = MapsStorage.delegatedProperties[0];
        // Returns the observable value's flow rather than its current set, so collectors can
        // follow later changes to the stored ids.
        return storage.myLocations.getValue(storage, property).flow;
    }

    @Override
    public Set<String> getFavoriteIds() {
        MapsStorage storage = new MapsStorage(getState().storageNode);
        KProperty<Object> property = MapsStorage.delegatedProperties[0];
        // Reads the current set through the value's getter. The unchecked cast relies on the
        // stored value being a set of id strings.
        return (Set) storage.myLocations.getValue(storage, property).getter.invoke();
    }

    @Override
    public boolean isFavorite(Object itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // An empty stored set, or one without this id, gives false.
        return getFavoriteIds().contains(itemId);
    }

    @Override
    public void addFavorite(FavoriteItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Adding an id that is already stored returns early, so a duplicate causes no write and no
        // dispatch.
        if (getFavoriteIds().contains(item.getItemId())) {
            return;
        }

        MapsStorage storage = new MapsStorage(getState().storageNode);
        ObservableLocalStorageValue myLocations = storage.myLocations.getValue(storage, MapsStorage.delegatedProperties[0]);
        // SetsKt.plus returns a new set with the id added. For example, {a, b} plus c gives {a, b,
        // c}. The stored set is replaced, not changed in place.
        myLocations.set(SetsKt.plus((Set) myLocations.getter.invoke(), item.getItemId()));
        // Runs after the write and re-reads the ids, so the remote state carries the set just
        // stored.
        this.store.dispatch(new MyLocationsRemoteState(getFavoriteIds()));
    }

    @Override
    public void removeFavorite(FavoriteItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Removing an id that is not stored returns early, without a write or a dispatch.
        if (!getFavoriteIds().contains(item.getItemId())) {
            return;
        }

        MapsStorage storage = new MapsStorage(getState().storageNode);
        ObservableLocalStorageValue myLocations = storage.myLocations.getValue(storage, MapsStorage.delegatedProperties[0]);
        // SetsKt.minus returns a new set without the id. For example, {a, b, c} minus b gives {a,
        // c}.
        myLocations.set(SetsKt.minus((Set) myLocations.getter.invoke(), item.getItemId()));
        this.store.dispatch(new MyLocationsRemoteState(getFavoriteIds()));
    }

    @Override
    public Object filter(FilteringPredicate filteringPredicate, Continuation continuation) {
        return MutableFavoriteIds.DefaultImpls.filter(this, filteringPredicate, continuation);
    }
}
