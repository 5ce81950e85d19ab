/*
 * Binding factory that builds a StoredValue for a key and container, with ThirdArgSelector as the
 * combiner and an empty map as the default. A missing or null stored value therefore reads as an
 * empty map.
 */
package app.installation;

import app.collections.Intrinsics;

import app.containers.EmptyMap;

import app.functions.BindingFactory;

public final class ValueFactory implements BindingFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.e(localStorageKey, "key");
        Intrinsics.e(localStorage, "container");
        return new StoredValue(localStorageKey, localStorage, ThirdArgSelector.INSTANCE, EmptyMap.v);
    }
}
