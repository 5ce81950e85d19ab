/*
 * Represents a dotted storage key as a single string, with helpers to read its first segment,
 * extend it by one name, and swap a placeholder first segment for a real project. Equality and
 * hashing use the full name, so two keys built separately from the same text are interchangeable
 * in maps and sets.
 */
package app.installation;

/**
 * The key of one LocalStorage value: the names of its nodes from the root down, joined by ".".
 * The first name is the namespace; "@" stands for the current project.
 */
public final class LocalStorageKey {
    public final String name;

    public LocalStorageKey(String name) {
        this.name = name;
    }

    /**
     * The first name of the key (the project, or "@").
     */
    public String getNamespace() {
        int end = this.name.indexOf('.');
        // A key with no dot is all namespace: "a.b.c" gives "a", and "a" gives "a".
        return end < 0 ? this.name : this.name.substring(0, end);
    }

    // the names callers use for getNamespace
    public String getProject() { return getNamespace(); }
    public String getScope() { return getNamespace(); }
    public String getBundleId() { return getNamespace(); }

    /**
     * The key of the named value below this one.
     */
    public LocalStorageKey child(LocalStorageName child) {
        // The child's name is appended without any check, so a name that contains a dot adds more
        // than one level.
        return new LocalStorageKey(this.name + "." + child.name);
    }

    /**
     * This key with the "@" namespace replaced by the given project; other keys are returned as
     * they are.
     */
    public LocalStorageKey withName(String project) {
        if (!"@".equals(getNamespace())) {
            return this;
        }
        // Only the leading "@" is replaced, so "@.user.id" with project "shop" becomes
        // "shop.user.id".
        return new LocalStorageKey(project + this.name.substring(1));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocalStorageKey && ((LocalStorageKey) obj).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
