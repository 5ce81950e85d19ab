/*
 * Copies a collection's elements into an array: either a new Object array or a caller-supplied
 * typed array. Both functions treat size as a first guess, follow the iterator, grow the array by
 * about half when more elements turn up, and trim it when fewer do.
 */
package app.collections

@JvmField
val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.copyToArray() : Array<Any?> {
    val size = this.size
    if(size == 0) {
        // Every empty collection gets this one shared zero-length array.
        return EMPTY_OBJECT_ARRAY
    }

    val iterator = this.iterator()
    if(!iterator.hasNext()) {
        return EMPTY_OBJECT_ARRAY
    }

    var result = arrayOfNulls<Any?>(size)
    var itemCount = 0

    while (true) {
        result[itemCount++] = iterator.next()

        if(itemCount >= result.size) {
            if(!iterator.hasNext()) {
                return result
            }

            // The array grows by about 1.5x, for example itemCount 4 gives 13 ushr 1 = 6; if
            // overflow leaves length no larger than itemCount, it is capped at Int.MAX_VALUE - 2.
            var length = (itemCount * 3 + 1) ushr 1
            if(length <= itemCount) {
                if(itemCount >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                length = Int.MAX_VALUE - 2
            }

            result = result.copyOf(length)

        } else if(!iterator.hasNext()) {
            // The iterator ended early, so the array is trimmed to the count actually read.
            return result.copyOf(itemCount)
        }
    }
}

fun <T> Collection<*>.copyToArray(array: Array<T?>) :Array<T?> {
    val size = this.size
    return if(size == 0) {
        // Nulling slot 0 marks the caller's array as holding no elements.
        if (array.size > 0) array[0] = null
        array
    } else {
        val iterator = this.iterator()
        if (!iterator.hasNext()) {
            if(array.size > 0) {
                array[0] = null
            }
            array
        } else {
            // A large enough caller array is filled in place; otherwise a new array with the same
            // component type is made.
            var result: Array<T?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<T?>

            var itemCount = 0

            while (true) {
                val next = iterator.next()
                result[itemCount++] = next as T?

                if(itemCount >= result.size) {
                    if(!iterator.hasNext()) {
                        return result
                    }

                    var length = (itemCount * 3 + 1) ushr 1
                    if(length <= itemCount) {
                        if (itemCount >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }

                        length = Int.MAX_VALUE - 2
                    }

                    result = result.copyOf(length)
                } else if(!iterator.hasNext()) {
                    if(result !== array) {
                        return result.copyOf(itemCount)
                    }

                    // The null after the last element marks where the copied elements end in a
                    // larger caller array.
                    result[itemCount] = null

                    return result
                }
            }
        }
    }
}
