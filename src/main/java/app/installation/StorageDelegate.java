/*
 * Declares a local storage node whose single property, entries, is read and written through a
 * LocalStorageDelegate built from two factories. Each factory receives the key and storage the
 * delegate supplies and returns a RemoteStateEntryLoader or a RemoteStateEntrySaver bound to them.
 * delegatedProperties holds the KProperty that describes entries.
 */
package app.installation;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.remotestate.RemoteStateEntryLoader;
import app.remotestate.RemoteStateEntrySaver;

import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Local storage node under "remoteStateDispatcher" holding the remote state entries not sent yet,
 * one list shared by the dispatchers of every project.
 */
public final class StorageDelegate extends LocalStorageNode {
    /**
     * The one element describes entries by its name and getter signature.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(StorageDelegate.class,
            "entries", "getEntries()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    public final LocalStorageDelegate<List<RemoteStateEntry>> entries;

    public StorageDelegate(LocalStorageNodeContract parent) {
        super("remoteStateDispatcher", parent);
        // Nothing stored reads as an empty list; a stored list is kept whatever the default.
        Function2<LocalStorageKey, LocalStorage, Object> loaderFactory = (key, storage) ->
                new RemoteStateEntryLoader(key, storage, (resolver, defaultValue, loaded) -> loaded, Collections.emptyList());
        // The saver takes storage before key, the reverse of the loader's order, yet both are
        // bound to the same key and storage.
        Function2<LocalStorageKey, LocalStorage, Object> saverFactory = (key, storage) -> new RemoteStateEntrySaver(storage, key);
        this.entries = new LocalStorageDelegate<>(loaderFactory, saverFactory);
    }
}
