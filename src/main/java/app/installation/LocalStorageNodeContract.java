package app.installation;

/**
 * A named node of LocalStorage keys, linked to its parent node.
 *
 * @see LocalStorageNode
 */
public interface LocalStorageNodeContract extends StorageHolder {

    /**
     * The name identifying this node in LocalStorage.
     */
    public LocalStorageName getName();

    /**
     * A reference to the parent node.
     */
    public LocalStorageNodeContract getParent();
}
