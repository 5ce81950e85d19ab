/*
 * An immutable key and value pair; value and instance are assigned the same reference, so they can
 * never differ.
 */
package base;

/**
 * The result of a resolve: the key looked up and the instance found for it (null when unbound).
 */
public final class Tuple<K, V> {
    public final K key;
    public final V value;
    // the name some callers read the value by
    public final V instance;

    public Tuple(K key, V value) {
        this.key = key;
        this.value = value;
        this.instance = value;
    }

    @Override
    public final String toString() {
        // Only key and value are printed: an unbound key gives its key text followed by "null".
        return "(" + this.key + ", " + this.value + ")";
    }
}
