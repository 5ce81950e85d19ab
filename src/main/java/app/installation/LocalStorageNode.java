/*
 * Base for child nodes of the LocalStorage tree: each node takes a validated name, keeps a link to
 * its parent and uses its parent's storage.
 */
package app.installation;



public abstract class LocalStorageNode implements LocalStorageNodeContract {
    public final Object name;
    public Object storage;
    public Object parent;

    public LocalStorageNode(String name, LocalStorageNodeContract parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        this.name = new LocalStorageName(name);
        this.parent = parent;
        // The storage is copied from the parent once, here, and the node keeps it rather than
        // asking the parent again.
        this.storage = parent.getStorage();
    }

    @Override
    public LocalStorageName getName() {
        return (LocalStorageName) this.name;
    }

    @Override
    public LocalStorageNodeContract getParent() {
        return (LocalStorageNodeContract) this.parent;
    }

    @Override
    public LocalStorage getStorage() {
        return (LocalStorage) this.storage;
    }
}
