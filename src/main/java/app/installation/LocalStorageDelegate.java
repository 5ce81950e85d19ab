/*
 * Hands out one ObservableLocalStorageValue per storage and key for properties of storage nodes.
 * The key is the node's key extended by a child named after the property. The getter and setter
 * that the two factories build for that key are wrapped together. Values are cached in a static
 * two-level map, storage then key, which every delegate instance shares, so two delegates reading
 * the same property of the same node get the same object whichever factories they hold.
 */
package app.installation;


import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalStorageDelegate<T> {

    public static final Companion Companion = new Companion();
    /**
     * Outer map from LocalStorage to a LinkedHashMap of LocalStorageKey to
     * ObservableLocalStorageValue; this map is also the lock that getValue takes.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public final kotlin.jvm.functions.Function2<LocalStorageKey, LocalStorage, kotlin.jvm.functions.Function0<T>> getterFactory;

    public final kotlin.jvm.functions.Function2<LocalStorageKey, LocalStorage, kotlin.jvm.functions.Function1<T, kotlin.Unit>> setterFactory;

    public LocalStorageDelegate(kotlin.jvm.functions.Function2 getterFactory, kotlin.jvm.functions.Function2 setterFactory) {
        this.getterFactory = getterFactory;
        this.setterFactory = setterFactory;
    }

    public final ObservableLocalStorageValue<T> getValue(LocalStorageNodeContract thisRef, kotlin.reflect.KProperty<?> property) {
        // The cache is shared by every thread that reads or writes a stored value (the region
        // listener's single thread and the main thread's conditions, say): one at a time, so that a
        // key gets one value and no write goes to a value that another thread's replaces.
        synchronized (cache) {
            return cachedValue(thisRef, property);
        }
    }

    /**
     * Must run while holding the lock on cache, as getValue does, because both map levels are read
     * and filled here without further locking.
     */
    private ObservableLocalStorageValue<T> cachedValue(LocalStorageNodeContract thisRef, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // For example, a property "language" on a node adds a child named "language". A property
        // name that LocalStorageName rejects throws IllegalArgumentException here.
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
            kotlin.jvm.functions.Function0 getter = this.getterFactory.invoke(key, storage);
            kotlin.jvm.functions.Function1 setter = this.setterFactory.invoke(key, storage);
            // When nothing is stored yet, the getter's result (the merged default) is written
            // once, so the key exists in storage before the value is wrapped. The getter then runs
            // again in the ObservableLocalStorageValue constructor.
            if (storage.getItem(key) == null) {
                setter.invoke(getter.invoke());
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
