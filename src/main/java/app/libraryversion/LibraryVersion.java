/*
 * AutoValue value type that pairs a library name with a version string.
 */
package app.libraryversion;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
