/*
 * Produces a space-separated string of name/version entries. The set given at construction is
 * joined once and cached, and describe appends the entries the version source currently holds, if
 * any.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo implements FragmentDelegate {
    public final String libraryVersions;
    public final VersionSource versionSource;

    public LibraryVersionInfo(Set<LibraryVersion> values, VersionSource versionSource) {
        this.libraryVersions = joinLibraryVersions(values);
        this.versionSource = versionSource;
    }

    @Override
    public final String describe() {
        VersionSource versionSource = this.versionSource;
        Set<LibraryVersion> registered;
        synchronized (versionSource.versions) {
            registered = Collections.unmodifiableSet(versionSource.versions);
        }
        // With nothing registered, the cached string comes back as it is, with no trailing space.
        if (registered.isEmpty()) {
            return this.libraryVersions;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The space separates the cached part from the registered part, for example "a/1" plus
        // "b/2" gives "a/1 b/2".
        stringBuilder.append(this.libraryVersions).append(' ');
        Set<LibraryVersion> current;
        synchronized (versionSource.versions) {
            current = Collections.unmodifiableSet(versionSource.versions);
        }
        stringBuilder.append(joinLibraryVersions(current));
        return stringBuilder.toString();
    }

    /**
     * Entries appear in the set's iteration order, with a space only between entries: {a/1, b/2}
     * becomes "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinLibraryVersions(Set<LibraryVersion> values) {
        StringBuilder joined = new StringBuilder();
        Iterator<LibraryVersion> valuesIterator = values.iterator();
        while (valuesIterator.hasNext()) {
            LibraryVersion value = (LibraryVersion) valuesIterator.next();
            joined.append(value.getLibraryName());
            joined.append('/');
            joined.append(value.getVersion());
            if (valuesIterator.hasNext()) {
                joined.append(' ');
            }
        }

        return joined.toString();
    }
}
