/*
 * Keeps an owner's attributes in root, keyed by the integer id that Ids.table interns for each
 * attribute name. setAttribute moves root to a OneElementArrayMap on the first key and to an
 * ArrayMapImpl once a second distinct key arrives; later writes go straight to that array. root
 * must be assigned before setAttribute runs, since it reads root.size.
 */
package Od

import Id.AttributeValue
import Id.Ids

abstract class AttributeArrayOwner<K: Any, T: Any> : AttributeOwner<K, T>() {

    lateinit var root: ArrayMap<T>

    override fun getOrCreateArrayRoot(): ArrayMap<T> {
        return root
    }

    @Suppress("UNCHECKED_CAST")
    fun setAttribute(key: String, value: AttributeValue) {
        val table = Ids.table
        val s = table.intern(table.idPerKey, key, NewIdFactory(table, 0))
        val size = root.size
        when (size) {
            0 -> {
                root = OneElementArrayMap<T>(value as T, s)
            }
            1 -> {
                // A size-1 root must be a OneElementArrayMap; any other size-1 map throws
                // ClassCastException here.
                val oneElementArrayMap = root as OneElementArrayMap<T>
                if (oneElementArrayMap.key == s) {
                    // The same id replaces the single entry, so size stays 1.
                    root = OneElementArrayMap<T>(value as T, s)
                } else {
                    // a second key promotes the single entry to an array map
                    val arrayMapImpl = ArrayMapImpl<T>()
                    val elements = arrayOfNulls<Any>(20)
                    arrayMapImpl.elements = elements
                    arrayMapImpl.size = 0
                    root = arrayMapImpl
                    // The old entry is copied in first; an id of 20 or more makes set grow the
                    // array.
                    arrayMapImpl.set(oneElementArrayMap.key, oneElementArrayMap.value)
                    root.set(s, value as T)
                }
            }
            else -> {
                root.set(s, value as T)
            }
        }
    }
}
