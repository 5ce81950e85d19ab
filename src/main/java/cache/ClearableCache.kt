package cache

/**
 * Data kept between runs that a fresh start of the main activity drops.
 */
interface ClearableCache {
    fun clear()
}
