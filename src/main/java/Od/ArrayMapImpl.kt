/*
 * Stores values in a growable array indexed by integer key, where a null slot means absent. set
 * grows the backing array by doubling, size counts filled slots, get returns null past the end,
 * and the iterator yields non-null values in index order.
 */
package Od

import java.util.Arrays

class ArrayMapImpl<T: Any> : ArrayMap<T>() {

    /**
     * Must be assigned before any call; AttributeArrayOwner gives it 20 slots.
     */
    lateinit var elements: Array<Any?>

    override var size: Int = 0

    override fun set(i: Int, value: T) {
        var length: Int = elements.size
        if (length <= i)  {
            // grow by doubling until the index fits
            do {
                length *= 2
            } while ( length <= i )
            elements = Arrays.copyOf(elements, length)
        }
        // Overwriting a filled slot leaves size unchanged; only the first write to a slot counts.
        if (elements[i] == null) {
            this.size++
        }
        elements[i] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(i: Int): T? {
        return this.elements.getOrNull(i) as T?
    }

    override fun iterator(): Iterator<T> =
        object : AbstractIterator<T>() {
            var index = -1

            @Suppress("UNCHECKED_CAST")
            override fun computeNext() {
                // skip empty slots
                do {
                    index++
                    if (index >= elements.size) {
                        done()
                        return
                    }
                } while (this@ArrayMapImpl.elements[index] == null)
                setNext(this@ArrayMapImpl.elements[index] as T)
            }
        }
}
