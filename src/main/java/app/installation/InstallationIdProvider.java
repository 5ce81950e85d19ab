/*
 * Exposes an installation id kept in local storage through a root node named "@" that has no
 * parent. The id property is a delegate built from two factories: StoredValueFactory makes a
 * StoredValueReader that decodes the stored string or falls back to a default, and
 * StorageWriterFactory makes a StorageWriter that encodes strings into the same container. The
 * default is a random UUID drawn once per provider instance, and DefaultSelector passes on
 * whatever stored-or-default value the reader hands it.
 */
package app.installation;

import java.util.UUID;

public final class InstallationIdProvider implements LocalStorageNodeContract {
    public final LocalStorage container;
    public final LocalStorageDelegate installationId$delegate;
    /**
     * Holds the single property reference that getInstallationId passes to the delegate, so index
     * 0 must stay the installationId entry.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegates = new kotlin.reflect.KProperty[]{
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(InstallationIdProvider.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))
    };
    /**
     * StoredValueReader treats a key namespace of "@" as the resolver name "project".
     */
    public final LocalStorageName keySeparator;

    public InstallationIdProvider(LocalStorage localStorageContainer) {
        // Fails at once on a null container, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        container = localStorageContainer;
        keySeparator = new LocalStorageName("@");
        // The UUID is drawn here only once, so every read of this instance returns the same id
        // until a value is stored, while a second provider would draw a different one.
        installationId$delegate = new LocalStorageDelegate<>(new StoredValueFactory(UUID.randomUUID().toString()), StorageWriterFactory.instance);
    }

    public final ObservableLocalStorageValue<String> getInstallationId() {
        return (ObservableLocalStorageValue) installationId$delegate.getValue(this, delegates[0]);
    }

    @Override
    public LocalStorageNodeContract getParent() {
        // With no parent this node is a root of the storage tree.
        return null;
    }

    @Override
    public LocalStorageName getName() {
        return keySeparator;
    }

    @Override
    public LocalStorage getStorage() {
        return container;
    }

    /**
     * Merge function given to each StoredValueReader for this provider.
     */
    public static final class DefaultSelector implements kotlin.jvm.functions.Function3 {
        public static final DefaultSelector instance = new DefaultSelector();

        @Override
        public final Object invoke(Object resolver, Object defaultValue, Object storedValue) {
            // Only the resolver is checked for null, although it is not used afterwards.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LocalStorageResolver) resolver, "<unused var>");
            return storedValue;
        }
    }

    public static final class StorageWriterFactory implements kotlin.jvm.functions.Function2 {
        public static final StorageWriterFactory instance = new StorageWriterFactory();

        @Override
        public final Object invoke(Object keyObject, Object containerObject) {
            LocalStorageKey key = (LocalStorageKey) keyObject;
            LocalStorage container = (LocalStorage) containerObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
            // Each call yields a new writer bound to the given container and key.
            return new StorageWriter(container, key);
        }
    }

    public static final class StoredValueFactory implements kotlin.jvm.functions.Function2 {
        public final Object defaultValue;

        public StoredValueFactory(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public final Object invoke(Object keyObject, Object containerObject) {
            LocalStorageKey key = (LocalStorageKey) keyObject;
            LocalStorage container = (LocalStorage) containerObject;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
            // Each call builds a fresh reader over the given key and container, all sharing the
            // one default drawn by the provider.
            return new StoredValueReader(key, container, InstallationIdProvider.DefaultSelector.instance, this.defaultValue);
        }
    }
}
