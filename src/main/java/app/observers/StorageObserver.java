package app.observers;

/**
 * The observer the persistent local storage is handed lazily (through a ComponentProvider, so that
 * it is not built while the storage singleton is); nothing in the build binds or calls it yet.
 */
public interface StorageObserver {
}
