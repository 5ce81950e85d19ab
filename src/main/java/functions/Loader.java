/*
 * Has a single method, so a lambda or a constructor reference can implement it.
 */
package functions;

/**
 * Builds a value on each call; the registration helpers hold one per constructor reference.
 */
public interface Loader {
    Object load();
}
