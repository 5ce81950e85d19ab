package adapter

/**
 * A row of a list, told apart from the other rows by its id.
 */
interface ListItem {
    fun getItemId(): Any
}
