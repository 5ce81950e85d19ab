/*
 * Keeps the set of favourite item ids in a project-scoped local storage value and reports every
 * change to the remote state dispatcher. Each call asks the provider for the storage resolver
 * again, then reads or updates the favourite-ids value from it. Add and remove first check
 * membership, so a repeat add or a remove of an absent id neither writes nor dispatches. After a
 * write, a MyPerformersEntry carrying the whole stored set, not just the changed id, is
 * dispatched.
 */
package app.bindings2;

import Cc.n_2;

import Rb.a_2;

import app.favorite.FavoriteItem;
import app.favorite.MutableFavoriteIds;

import app.installation.LocalStorageResolver;
import app.installation.ObservableLocalStorageValue;

import Xd.F_2;

import ae.Y_2;

import app.performers.PerformerService;

import app.list2.ItemFiltering;

import app.remotestate.RemoteStateDispatcher;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.Set;

import pc.H_2;

public final class FavouriteItems implements MutableFavoriteIds {
    public static final Companion Companion = new Companion();
    public final RemoteStateDispatcher stateManager;
    public final a_2<LocalStorageResolver> provider;
    /**
     * Returned unchanged by getFilterState, so the PerformerService passed in acts as this
     * object's item filtering.
     */
    public final PerformerService filterState;

    public FavouriteItems(RemoteStateDispatcher remoteStateDispatcher, a_2<LocalStorageResolver> provider, PerformerService performerService) {
        this.stateManager = remoteStateDispatcher;
        this.provider = provider;
        this.filterState = performerService;
    }

    @Override // app.favorite.MutableFavoriteIds
    public final boolean isFavourite(Object obj) {
        // A non-String argument makes this cast throw ClassCastException, so callers must pass the
        // id string itself.
        String str = (String) obj;
        n_2.e(str, "itemId");
        return F_2.n(getProviderValue().project).favouriteIds().getter.get().contains(str);
    }

    @Override // app.favorite.MutableFavoriteIds
    public final void addFavourite(FavoriteItem item) {
        n_2.e(item, "item");
        if (isFavourite(item.getItemId())) {
            return;
        }
        ObservableLocalStorageValue favourites = F_2.n(getProviderValue().project).favouriteIds();
        // Replaces the stored set with the one H_2.I builds from the current set and the id,
        // rather than changing the set in place.
        favourites.update(H_2.I((Set) favourites.getter.get(), item.getItemId()));
        // The entry is built from getFavouriteIds after the update, so the remote side receives
        // the full current set.
        MyPerformersEntry myPerformersEntry = new MyPerformersEntry(getFavouriteIds());
        this.stateManager.dispatch(myPerformersEntry);
    }

    @Override // app.favorite.MutableFavoriteIds
    public final ItemFiltering<?> getFilterState() {
        return this.filterState;
    }

    @Override // app.favorite.MutableFavoriteIds
    public final void removeFavourite(FavoriteItem item) {
        n_2.e(item, "item");
        if (!isFavourite(item.getItemId())) {
            return;
        }
        ObservableLocalStorageValue favourites = F_2.n(getProviderValue().project).favouriteIds();
        // Same write-then-dispatch order as in addFavourite, so the dispatched set already lacks
        // the removed id.
        favourites.update(H_2.E((Set) favourites.getter.get(), item.getItemId()));
        MyPerformersEntry myPerformersEntry = new MyPerformersEntry(getFavouriteIds());
        this.stateManager.dispatch(myPerformersEntry);
    }

    @Override // app.favorite.MutableFavoriteIds
    public final Object filter(FilteringPredicate filteringPredicate, uc.c_2 continuation) {
        return MutableFavoriteIds.DefaultImpls.filter(this, filteringPredicate, continuation);
    }

    public final LocalStorageResolver getProviderValue() {
        // No resolver is cached; each accessor calls this again and uses whatever the provider
        // yields at that moment.
        return (LocalStorageResolver) a_2.a(this.provider, new Object[0]);
    }

    @Override // app.favorite.MutableFavoriteIds
    public final Y_2 getSelectedItems() {
        // The flow belongs to the same storage value that add and remove update, so collectors
        // observe those writes.
        return F_2.n(getProviderValue().project).favouriteIds().flow;
    }

    @Override // app.favorite.MutableFavoriteIds
    public final Set<String> getFavouriteIds() {
        return F_2.n(getProviderValue().project).favouriteIds().getter.get();
    }

    public static final class Companion {
    }
}
