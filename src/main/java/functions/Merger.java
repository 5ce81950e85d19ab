/*
 * Its arguments and result are plain Object, so any casting is left to each side.
 */
package functions;

/**
 * Builds a value from three arguments; the three-argument constructor references implement it.
 */
public interface Merger {
    Object merge(Object first, Object second, Object third);
}
