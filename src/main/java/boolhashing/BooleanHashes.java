/*
 * The private constructor prevents instances; callers reach HashCombiner's static members through
 * this class name.
 */
package boolhashing;

import hashing.HashCombiner;

/** The hashCode steps of hashing.HashCombiner, under the name the filtering bar's data calls them. */
public final class BooleanHashes extends HashCombiner {
    private BooleanHashes() {
    }
}
