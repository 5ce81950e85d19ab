/*
 * An item carrying an integer weight for proportional picking.
 */
package weighting

/**
 * Something picked among others in proportion to its weight (an ad shown in onboarding).
 */
interface Weighted {
    val weight: Int
}
