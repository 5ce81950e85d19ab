/*
 * Declares one operation, clear, which empties the whole store at once.
 */
package app.cache;

/**
 * The cache store di2.AppModule binds as a singleton (built by FragmentDelegate kind 0): data kept
 * between runs that a fresh start of the main activity drops.
 */
public interface CacheStore {
    void clear();
}
