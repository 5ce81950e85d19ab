/*
 * A child LocalStorage node with no behaviour beyond LocalStorageNode's.
 */
package app.installation;

public final class ProjectNode extends LocalStorageNode {
    public ProjectNode(String str, LocalStorageNodeContract parent) {
        super(str, parent);
    }
}
