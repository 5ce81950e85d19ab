/*
 * Stateless Function2, shared through INSTANCE, that turns a storage key and its LocalStorage
 * container into a LocalStorageWriter. A null argument throws before any writer is built. Note the
 * writer takes the container first and the key second.
 */
package app.permissions;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StorageContainerFactory implements Function2 {
    public static final StorageContainerFactory INSTANCE = new StorageContainerFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.checkNotNullParameter(localStorageKey, "key");
        Intrinsics.checkNotNullParameter(localStorage, "container");
        return new LocalStorageWriter(localStorage, localStorageKey);
    }
}
