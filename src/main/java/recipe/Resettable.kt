/*
 * Lets the content manager clear a recipe's applied state.
 */
package recipe

/**
 * A content recipe that holds what it applied and can drop it: the content manager resets the
 * ones the applied content does not use.
 */
interface Resettable {
    fun reset()
}
