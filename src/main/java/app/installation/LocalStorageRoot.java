/*
 * Serves as the top node of a storage tree: it reports the fixed name "%", no parent, and the
 * storage it was built with.
 */
package app.installation;

/**
 * The root node over a LocalStorage, for values kept for the whole installation rather than one
 * project; it is named "%".
 */
public final class LocalStorageRoot implements localstorage.StorageParent {
    public final LocalStorage storage;
    private final LocalStorageName name = new LocalStorageName("%");

    public LocalStorageRoot(LocalStorage storage) {
        this.storage = storage;
    }

    @Override
    public LocalStorageName getName() {
        return this.name;
    }

    /**
     * Returning null marks this node as the root, which ends the upward walk in
     * LocalStorageNodes.keyOf.
     */
    @Override
    public LocalStorageNodeContract getParent() {
        return null;
    }

    @Override
    public LocalStorage getStorage() {
        return this.storage;
    }
}
