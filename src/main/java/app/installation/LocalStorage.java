package app.installation;

/**
 * The interface of objects where LocalStorage values can be set or stored.
 */
public interface LocalStorage {

    /**
     * Checks whether the key is already stored or not.
     *
     * @param key The key to check if it is available or not.
     */
    public boolean hasItem(LocalStorageKey key);

    /**
     * Gets the string associated with the key.
     *
     * @param key The key to recover the information.
     *
     * @return the stored string, or null if nothing is stored under the key.
     */
    public String getItem(LocalStorageKey key);

    /**
     * Sets the given string under the given key.
     *
     * @param key The key to store the data.
     * @param value The value to store.
     */
    public void setItem(LocalStorageKey key, String value);

    /**
     * The name the local-storage query condition reads an item by.
     */
    default String read(LocalStorageKey key) {
        return getItem(key);
    }

    /**
     * The storage's setup that CoreModule runs at start, once it has resolved (and so built) the
     * storage singleton.
     */
    StorageSetup store = new StorageSetup();

    /**
     * The tree gives the setup no body: resolving the storage at start already builds it, so
     * initialize does nothing more (the README names it).
     */
    final class StorageSetup {
        public void initialize() {
        }
    }
}
