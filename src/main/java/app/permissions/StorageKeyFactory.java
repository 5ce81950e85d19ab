/*
 * Function2 that null-checks the key and container, then builds a StoredPropertyReader. The reader
 * gets StorageDefaultValueFactory as its supplier and an empty set as its fallback, so an absent
 * or null stored value reads as an empty set.
 */
package app.permissions;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StorageKeyFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.checkNotNullParameter(localStorageKey, "key");
        Intrinsics.checkNotNullParameter(localStorage, "container");
        return new StoredPropertyReader(localStorageKey, localStorage, StorageDefaultValueFactory.INSTANCE, kotlin.collections.EmptySet.INSTANCE);
    }
}
