/*
 * Builds a node's storage key by walking up to the root recursively and then appending each name
 * on the way back down, so a root named "a" with a child "b" gives "a.b".
 */
package app.installation;

/**
 * Keys of LocalStorage nodes.
 */
public final class LocalStorageNodes {
    private LocalStorageNodes() {
    }

    /**
     * The key of the node: the names from its root down to it.
     */
    public static LocalStorageKey keyOf(LocalStorageNodeContract node) {
        LocalStorageNodeContract parent = node.getParent();
        if (parent == null) {
            return new LocalStorageKey(node.getName().name);
        }
        return keyOf(parent).child(node.getName());
    }
}
