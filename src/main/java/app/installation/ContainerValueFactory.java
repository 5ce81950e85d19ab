/*
 * Shared, stateless binding factory that builds a StorageValueWriter for one storage key and its
 * container. The two untyped arguments are cast in that order, key first, and null ones are
 * rejected.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import functions.BindingFactory;

public final class ContainerValueFactory implements BindingFactory {
    public static final ContainerValueFactory INSTANCE = new ContainerValueFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.checkNotNullParameter(localStorageKey, "key");
        Intrinsics.checkNotNullParameter(localStorage, "container");
        return new StorageValueWriter(localStorage, localStorageKey);
    }
}
