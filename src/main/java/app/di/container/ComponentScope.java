package app.di.container;

/**
 * Lifetime of a binding. ServiceContainer switches on the ordinal, so the order matters.
 */
public enum ComponentScope {
    /** A new instance on every resolve. */
    PROVIDER,
    /** Built on the first resolve and kept. */
    SINGLETON
}
