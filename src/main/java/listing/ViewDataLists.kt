/*
 * of copies the vararg rows into a List, in their given order.
 */
package listing

/**
 * The rows a detail screen lists under its header.
 */
object ViewDataLists {
    @JvmStatic
    fun <T> of(vararg rows: T): List<T> = rows.toList()
}
