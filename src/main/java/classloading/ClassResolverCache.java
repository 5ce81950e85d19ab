/*
 * Bundles a ClassMetadataFinder and LookupComponents with a map from ClassIdentifier to
 * PackageScope that starts empty; ConcurrentHashMap allows concurrent reads and writes without
 * outside locking, and it rejects null keys and values.
 */
package classloading;

import resolution.PackageScope;

import java.util.concurrent.ConcurrentHashMap;

import kotlinclasses.LookupComponents;

import names.ClassIdentifier;

public final class ClassResolverCache {
    public final ConcurrentHashMap<ClassIdentifier, PackageScope> classCache;
    public final LookupComponents finder;
    public final ClassMetadataFinder context;

    public ClassResolverCache(ClassMetadataFinder context, LookupComponents finder) {
        this.finder = finder;
        this.context = context;
        this.classCache = new ConcurrentHashMap<>();
    }
}
