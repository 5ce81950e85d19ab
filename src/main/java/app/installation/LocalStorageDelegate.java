package app.installation;

import app.nodes.LocalStorageNodes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates one observable value per storage and key, kept in a static cache for the life of the
 * process.
 */
public final class LocalStorageDelegate<T> {

    public static final Companion Companion = new Companion();
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public final Bc.p_2<LocalStorageKey, LocalStorage, Bc.a_2<T>> getterFactory;

    public final Bc.p_2<LocalStorageKey, LocalStorage, Bc.l_2<T, oc.E_2>> setterFactory;

    public LocalStorageDelegate(Bc.p_2 getterFactory, Bc.p_2 setterFactory) {
        this.getterFactory = getterFactory;
        this.setterFactory = setterFactory;
    }

    public final ObservableLocalStorageValue<T> getValue(LocalStorageNodeContract thisRef, Jc.k_2<?> property) {
        Cc.n_2.e(thisRef, "thisRef");
        Cc.n_2.e(property, "property");
        // The key is the owner's key plus the property name, so property names must match the
        // LocalStorageName pattern.
        LocalStorageKey key = LocalStorageNodes.keyOf(thisRef).child(new LocalStorageName(property.getName()));
        LocalStorage storage = thisRef.getStorage();
        LinkedHashMap instances = cache;
        Object values = instances.get(storage);
        if (values == null) {
            values = new LinkedHashMap<>();
            instances.put(storage, values);
        }
        Map components = (Map) values;
        Object cachedInstance = components.get(key);
        if (cachedInstance == null) {
            Bc.a_2 getter = this.getterFactory.p(key, storage);
            Bc.l_2 setter = this.setterFactory.p(key, storage);
            // A key with nothing stored is written with the getter's value first, so the default
            // is persisted.
            if (storage.getItem(key) == null) {
                setter.f(getter.a());
            }
            ObservableLocalStorageValue value = new ObservableLocalStorageValue<>(key, getter, setter);
            components.put(key, value);
            cachedInstance = value;
        }
        return (ObservableLocalStorageValue<T>) cachedInstance;
    }

    public static final class Companion {
    }
}
