/*
 * Defines the "location" storage node and its one stored setting, the current regions, which is a
 * set of ints kept by a LocalStorageDelegate. The delegate gets two factories. ProviderFactory
 * builds a LocationValueProvider that reads and decodes the set, and SaverFactory builds a
 * LocationStorageSaver that encodes and writes it. getCurrentRegions hands this node and the
 * static property reference to the delegate and returns the observable value it gives back.
 */
package location;

import kotlin.collections.EmptySet;
import functions.BindingFactory;
import kotlin.jvm.functions.Function3;
import app.installation.LocalStorage;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageNode;
import app.installation.LocalStorageResolver;
import app.installation.ObservableLocalStorageValue;
import localstorage.StorageParent;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class LocationSettings extends LocalStorageNode {
    /**
     * This array has one entry. Index 0 is currentRegions, and getCurrentRegions reads exactly
     * that index.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final LocalStorageDelegate currentRegions$delegate;

    static {
        KProperty[] statePropertyArr = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(LocationSettings.class, "currentRegions", "getCurrentRegions$core_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        statePropertyArr[0] = Reflection.property1(reference);
        $$delegatedProperties = statePropertyArr;
    }

    public LocationSettings(StorageParent parent) {
        super("location", parent);
        // Both factories hold no state. ProviderFactory is created new for each node, while
        // SaverFactory is one shared instance.
        this.currentRegions$delegate = new LocalStorageDelegate<>(new ProviderFactory(), SaverFactory.INSTANCE);
    }

    /** The stored current regions (the ids of the regions the user is in), as an observable value. */
    public final ObservableLocalStorageValue<java.util.Set<Integer>> getCurrentRegions() {
        return this.currentRegions$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /** Keeps the loaded value, ignoring the resolver and the default. */
    public static final class StoredValueMerger implements Function3 {
        public static final StoredValueMerger INSTANCE = new StoredValueMerger();

        @Override
        public final Object invoke(Object resolver, Object defaultValue, Object value) {
            // The first argument is cast and null-checked even though it is not otherwise used. A
            // null argument or one of another type throws before the value is returned.
            Intrinsics.checkNotNullParameter((LocalStorageResolver) resolver, "<unused var>");
            return value;
        }
    }

    /** Builds the loader that reads a key from its container. */
    public static final class ProviderFactory implements BindingFactory {
        @Override
        public final Object invoke(Object first, Object second) {
            LocalStorageKey key = (LocalStorageKey) first;
            LocalStorage container = (LocalStorage) second;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // The empty set is the default, so a key with nothing stored reads as no current
            // regions.
            return new LocationValueProvider(key, container, StoredValueMerger.INSTANCE, EmptySet.INSTANCE);
        }
    }

    /** Builds the function that writes a key into its container. */
    public static final class SaverFactory implements BindingFactory {
        public static final SaverFactory INSTANCE = new SaverFactory();

        @Override
        public final Object invoke(Object first, Object second) {
            LocalStorageKey key = (LocalStorageKey) first;
            LocalStorage container = (LocalStorage) second;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // The saver takes the container first and then the key, the reverse of this method's
            // parameters.
            return new LocationStorageSaver(container, key);
        }
    }
}
