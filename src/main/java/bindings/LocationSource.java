package bindings;

import app.cache.CacheStore;

/**
 * The object FragmentDelegate kind 0 builds, bound by di2.AppModule as its CacheStore singleton.
 */
public final class LocationSource implements CacheStore {
}
