/*
 * Two static factories that wrap a storage handle in a node. delegateFor roots a StorageDelegate
 * at the storage's root, and forProject wraps a project's node. Neither keeps state, so each call
 * builds new objects.
 */
package app.logging;

import app.installation.LocalStorage;
import app.installation.LocalStorageNodeContract;
import app.installation.LocalStorageRoot;
import app.installation.StorageDelegate;

/**
 * The storage accessors under this name: the remote state entries node of an installation's
 * local storage.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * The remote state entries node under the root of the storage, so the entries are kept for the
     * whole installation rather than one project.
     */
    public static StorageDelegate delegateFor(LocalStorage storage) {
        return new StorageDelegate(new LocalStorageRoot(storage));
    }

    /** The badges node of the project's storage (DiskBadgeStore keeps the badge list there). */
    public static app.localstorage.LocalStorage forProject(LocalStorageNodeContract project) {
        return new app.localstorage.LocalStorage(project);
    }
}
