package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Components that provide {@link LibraryVersion}
 */
final public class LibraryVersionComponents {

    /**
     * Builds a {@link LibraryVersion} component around a fixed value.
     *
     * @param libraryName    The library name.
     * @param libraryVersion The library version.
     */
    public static Component<?> create(String libraryName, String libraryVersion) {
        // Throws NullPointerException here, at registration, if either argument is null.
        LibraryVersion libraryVersionValue = new LibraryVersionValue(libraryName, libraryVersion);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        // Set to 1 in both builders in this file.
        builder.e = 1;
        builder.factory = new A4.a_2(libraryVersionValue);
        return builder.build();
    }

    /**
     * Builds a {@link LibraryVersion} component whose version is read from the {@link Context}.
     *
     * @param libraryName      The library name.
     * @param versionExtractor Reads the library version from the context.
     */
    public static Component<?> createWithExtractor(
            String libraryName,
            VersionExtractor<Context> versionExtractor
    ) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.e = 1;
        // Declares the Context dependency so the container can supply it to the factory at create
        // time.
        builder.add(Dependency.c(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * The type parameter is not used by extractVersion, which always receives a Context.
     */
    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }
}
