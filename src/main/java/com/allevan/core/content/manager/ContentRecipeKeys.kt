/*
 * Adapts content and store accessors to the names and flow types the manager uses: two extension
 * properties forward to Content's getters, and TagStateFlow presents the store's tag as a
 * StateFlow.
 */
package com.allevan.core.content.manager

import app.content3.ContentStore
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The keys of the recipes that last processed the content, under the name the manager reads. */
val Content.recipeKeys: Set<ContentRecipeKey>
    get() = getRecipeKeys()

/** The recipes the content's archive opened, under the name the manager reads. */
val Content.openedRecipeKeys: Set<ContentRecipeInfo>
    get() = getOpenedRecipes()

/**
 * The store's project flow read as a state flow: its value is the store's current tag, and
 * collecting it follows the tags the store emits.
 */
internal class TagStateFlow(private val store: ContentStore) : StateFlow<String?> {
    override val value: String?
        get() = store.currentTag

    // Always holds exactly one element, the tag at the moment of reading.
    override val replayCache: List<String?>
        get() = listOf(value)

    // The cast needs tagProvider to be a SharedFlow at runtime; collecting a SharedFlow never
    // completes, which is why collect returns Nothing.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String?>): Nothing =
        (store.tagProvider as SharedFlow<String?>).collect(collector)
}
