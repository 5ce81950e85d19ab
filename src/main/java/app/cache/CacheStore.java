package app.cache;

/**
 * The cache store di2.AppModule binds as a singleton (built by FragmentDelegate kind 0). Nothing in
 * the tree reads a member of it yet.
 */
public interface CacheStore {
}
