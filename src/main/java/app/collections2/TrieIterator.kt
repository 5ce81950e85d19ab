package app.collections2

import app.ui.nav.NavBarUtils

import java.util.NoSuchElementException

internal class TrieIterator<E>(root: Array<Any?>, index: Int, 
        size: Int, var depth: Int) : TrieIteratorBase<E>(index, size) {

    // Buffers from the root down to the leaf holding the current index
    var path = arrayOfNulls<Any?>(depth)

    // Set once the index has reached the end; the path then still points at the last leaf
    var atRoot: Boolean = false

    init {
        atRoot = index == size
        path[0] = root
        // At the end position the path is built for the last element, so previous() can read it
        // without rebuilding.
        fillPath(index - (if (atRoot) 1 else 0), 1)
    }

    
    /**
     * The low five bits pick the slot within the leaf, which holds up to 32 entries.
     */
    fun currentItem(): E =
        (path[depth - 1] as Array<E>).get(index and 0x1f)

    // Descends from fromDepth to the leaf, taking 5 bits of the index per level
    @Suppress("UNCHECKED_CAST")
    fun fillPath(index: Int, fromDepth: Int) {
        var idx = index
        var d = fromDepth
        var shift = (depth - d) * 5
        while (d < depth) {
            path[d] = (path[d - 1] as Array<Any?>)[NavBarUtils.extractBits(idx, shift)]
            shift -= 5
            d++
        }
    }

    // Rebuilds only the levels whose index segment wrapped around to numDiffBits
    fun shiftPath(numDiffBits: Int) {
        var shift = 0
        while (NavBarUtils.extractBits(index, shift) == numDiffBits) {
            shift += 5
        }
        if (shift > 0) {
            // Starts at depth minus the number of wrapped segments; only those lower levels are
            // rebuilt.
            fillPath(index, depth - 1 - (shift / 5) + 1)
        }
    }

    
    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()

        val item = currentItem()
        index++
        if (index == size) {
            // No rebuild here: the path must keep pointing at the last leaf for previous().
            atRoot = true
            return item
        }

        // Levels whose segment wrapped back to zero crossed into a new subtree and are rebuilt.
        shiftPath(0)
        return item
    }

    
    override fun previous(): E {
        if (!hasPrevious())
            throw NoSuchElementException()

        index--

        if (atRoot) {
            atRoot = false
            return currentItem()
        }

        // Stepping back wraps segments to 0x1f, so those levels are rebuilt.
        shiftPath(0x1f)
        return currentItem()
    }
}
