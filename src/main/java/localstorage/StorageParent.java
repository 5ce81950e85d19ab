package localstorage;

import app.installation.LocalStorageNodeContract;

/**
 * A node that storage nodes (such as the location settings) are created under: the root node over
 * the app's local storage.
 */
public interface StorageParent extends LocalStorageNodeContract {
}
