/*
 * Passes every node query on to the wrapped storage node, so it can stand wherever that node is
 * expected as a LocalStorageNodeContract; it adds no behaviour of its own.
 */
package ui2;

import app.installation.LocalStorage;
import app.installation.LocalStorageName;
import app.installation.LocalStorageNodeContract;

import kotlin.jvm.internal.Intrinsics;

/**
 * A project's storage node as the parent of the nodes below it (PermissionStorage): its name,
 * parent and storage are the wrapped node's.
 */
public final class StorageWrapper implements LocalStorageNodeContract {
    public final LocalStorageNodeContract node;

    public StorageWrapper(LocalStorageNodeContract node) {
        // A null node fails here at construction, not on the first query.
        Intrinsics.checkNotNullParameter(node, "node");
        this.node = node;
    }

    @Override
    public LocalStorageName getName() {
        return this.node.getName();
    }

    @Override
    public LocalStorageNodeContract getParent() {
        // Returns the wrapped node's parent, not the wrapped node itself, so the wrapper sits at
        // the same depth in the tree.
        return this.node.getParent();
    }

    @Override
    public LocalStorage getStorage() {
        return this.node.getStorage();
    }
}
