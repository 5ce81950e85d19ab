package app.installation;

/**
 * A validated name segment of a LocalStorage key.
 */
public final class LocalStorageName {
    public static final Companion Companion = new Companion();
    public static final Ud.g_2 namePattern;

    public final String name;

    static {
        Ud.h_2[] options = Ud.h_2.$VALUES;
        // Accepts exactly "@", exactly "%", or one or more lowercase letters, digits, "_" or "-";
        // "Ab" and "" are rejected.
        namePattern = new Ud.g_2("^(?:@|%|[0-9a-z_-]+)$", 0);
    }

    public LocalStorageName(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // The name is assigned before the check, but an invalid name still fails construction.
        if (!namePattern.b(name)) {
            throw new IllegalArgumentException(B4.t_2.f(name, " is not a valid LocalStorageName."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LocalStorageName) && kotlin.jvm.internal.Intrinsics.areEqual(((LocalStorageName) obj).name, this.name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public static final class Companion {
    }
}
