package app.installation;

/**
 * The interface of objects linked to a [LocalStorage] instance.
 *
 * @see LocalStorageNode
 */
public interface StorageHolder {

    /**
     * Gets the underlying [LocalStorage] instance held by this [StorageHolder].
     */
    LocalStorage getStorage();
}
