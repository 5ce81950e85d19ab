/*
 * Generic interface over two type parameters, with no members.
 */
package app.state;

public interface KeyValue<K, V> {
}
