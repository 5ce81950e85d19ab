/*
 * Local storage node named "maps" under a parent node, exposing one stored property, myLocations.
 * That property is a LocalStorageDelegate built from two factories, each taking a key and a
 * container. One builds a StoredPropertyReader with ValueSelector and an empty set as its default.
 * The other builds an app.permissions LocalStorageWriter.
 */
package app.maps2;

import kotlin.collections.EmptySet;
import functions.BindingFactory;
import kotlin.jvm.functions.Function3;
import app.installation.LocalStorage;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageNode;
import app.installation.LocalStorageResolver;
import app.installation.LocationStorageNode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.permissions.LocalStorageWriter;
import app.permissions.StoredPropertyReader;
import kotlin.jvm.internal.Reflection;

/** Local storage node of the maps module. */
public final class MapsStorage extends LocalStorageNode {

    /**
     * Filled in by the static block below. delegatedProperties copies this reference, and static
     * initializers run in textual order, so the block must stay above that declaration or the
     * alias would hold null.
     */
    public static final KProperty<Object>[] PROPERTIES;

    static {
        // Names the myLocations property with its JVM getter signature. It is the only entry, at
        // index 0.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(MapsStorage.class, "myLocations", "getMyLocations()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        PROPERTIES = new KProperty[]{Reflection.mutableProperty1(reference)};
    }

    // the name FavoritesRepository reads PROPERTIES by
    public static final KProperty<Object>[] delegatedProperties = PROPERTIES;

    public final LocalStorageDelegate myLocations;

    public MapsStorage(LocationStorageNode parent) {
        super("maps", parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The loader factory is created for each node, while the writer factory is a shared
        // singleton. Neither holds state; each only pairs a key and container with a new reader or
        // writer.
        PropertyLoaderFactory loaderFactory = new PropertyLoaderFactory();
        WriterFactory writerFactory = WriterFactory.INSTANCE;
        this.myLocations = new LocalStorageDelegate<>(loaderFactory, writerFactory);
    }

    /** Chooses value used by [MapsStorageProperty]. */
    public static final class ValueSelector implements Function3 {
        public static final ValueSelector INSTANCE = new ValueSelector();

        @Override
        public final Object invoke(Object p0, Object p1, Object p2) {
            // Only the first argument is null-checked, and the second is never read. The third is
            // returned unchanged.
            Intrinsics.checkNotNullParameter((LocalStorageResolver) p0, "<unused var>");
            return p2;
        }
    }

    /** Creates the loader of the stored value, with an empty default. */
    public static final class PropertyLoaderFactory implements BindingFactory {
        @Override
        public final Object create(Object p0, Object p1) {
            LocalStorageKey key = (LocalStorageKey) p0;
            LocalStorage container = (LocalStorage) p1;
            return new StoredPropertyReader(key, container, ValueSelector.INSTANCE, EmptySet.INSTANCE);
        }
    }

    /** Creates the writer of the stored value. */
    public static final class WriterFactory implements BindingFactory {
        public static final WriterFactory INSTANCE = new WriterFactory();

        @Override
        public final Object create(Object p0, Object p1) {
            LocalStorageKey key = (LocalStorageKey) p0;
            LocalStorage container = (LocalStorage) p1;
            return new LocalStorageWriter(container, key);
        }
    }
}
