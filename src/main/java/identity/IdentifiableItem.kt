/*
 * Declares one accessor, getItemId, whose type T each model chooses.
 */
package identity

/**
 * A model told apart from the others of its list by its id.
 */
interface IdentifiableItem<T> {
    fun getItemId(): T
}
