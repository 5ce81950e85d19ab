/*
 * A CacheStore without state: clear returns at once, so calling it any number of times changes
 * nothing.
 */
package bindings;

import app.cache.CacheStore;

/**
 * The object FragmentDelegate kind 0 builds, bound by di2.AppModule as its CacheStore singleton.
 * Nothing in the tree stores into it, so there is nothing to drop.
 */
public final class LocationSource implements CacheStore {
    @Override
    public void clear() {
    }
}
