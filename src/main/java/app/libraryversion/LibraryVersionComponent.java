/*
 * Firebase component factory that builds a LibraryVersion from a fixed library name and a version
 * read from the container's Context by the extractor.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The container must provide a Context, and the version is read again on each create call.
        Context context = container.get(Context.class);
        String version = versionExtractor.extractVersion(context);
        return new LibraryVersionValue(libraryName, version);
    }

}
