package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Materializes a modifier chain: every [ComposedModifier] is replaced by the modifier its
 * factory produces, which is materialized in turn. Other elements are kept as they are.
 * A chain without composed elements is returned unchanged.
 */
fun Composer.materialize(modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) {
        // no op
        return modifier
    }

    // The group keeps slot positions stable between chains with and without composed elements; the
    // early return above skips it entirely.
    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        val next = when (element) {
            is ComposedModifier -> {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                // Each factory starts from an empty Modifier, so its output is only what it adds;
                // acc.then below appends it in chain order.
                val nextModifier = factory(Modifier, this, 0)
                materialize(nextModifier)
            }

            else -> element
        }
        acc.then(next)
    }
    endReplaceableGroup()
    return result
}
