/*
 * Root node of the LocalStorage tree for one project: it has no parent, and its name is the
 * project name, validated as a LocalStorageName.
 */
package app.installation;




public final class LocationStorageNode implements LocalStorageNodeContract {

    public final Object target;
    public final Object key;

    public LocationStorageNode(String project, LocalStorage localStorageContainer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.target = localStorageContainer;
        // This check runs before LocalStorageName, whose pattern accepts "@". For example,
        // "project" passes, "@" throws here, and any name the pattern rejects throws next.
        if (kotlin.jvm.internal.Intrinsics.areEqual(project, "@")) {
            throw new IllegalArgumentException("@ is not a valid project name.");
        }
        this.key = new LocalStorageName(project);
    }

    /* Implementations for LocalStorageNodeContract */
    @Override
    public LocalStorageName getName() {
        return (LocalStorageName) this.key;
    }

    @Override
    public LocalStorageNodeContract getParent() {
        // Null marks the root.
        return null;
    }

    @Override
    public LocalStorage getStorage() {
        return (LocalStorage) this.target;
    }
}
