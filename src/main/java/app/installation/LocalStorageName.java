/*
 * Wraps one validated segment name of a LocalStorage key. Construction throws
 * IllegalArgumentException for any string the pattern rejects, and two names are equal exactly
 * when their strings are.
 */
package app.installation;

public final class LocalStorageName {
    public static final Companion Companion = new Companion();
    public static final kotlin.text.Regex namePattern;

    public final String name;

    static {
        kotlin.text.RegexOption[] options = kotlin.text.RegexOption.values();
        // Accepts exactly "@", exactly "%", or one or more letters (options[0] ignores case, as
        // node names like "notificationRepository" need), digits, "_" or "-"; "" is rejected.
        namePattern = new kotlin.text.Regex("^(?:@|%|[0-9a-z_-]+)$", options[0]);
    }

    public LocalStorageName(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // For example, "a.b" and "" throw, while "@", "%" and "user_id-2" pass.
        if (!namePattern.matches(name)) {
            throw new IllegalArgumentException(name + " is not a valid LocalStorageName.");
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
        // The hash comes from the string, consistent with equals, so names can serve as map or set
        // keys.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public static final class Companion {
    }
}
