/*
 * Adds no members; the private constructor leaves only the inherited static steps usable.
 */
package hashing;

/** The hashCode steps of HashCombiner, under the name the filtering bar's data calls them. */
public final class IntHashes extends HashCombiner {
    private IntHashes() {
    }
}
