package com.allevan.core.content.manager

import app.content.recipe.ContentRecipe

/**
 * A failure of the content manager.
 */
sealed class ContentManagerException(message: String, cause: Throwable?) : Exception(message, cause) {
    /** The recipe failed to apply or process a content. */
    class RecipeFailed(cause: Throwable, val recipe: ContentRecipe) :
        ContentManagerException("The recipe ${recipe.name} failed", cause)

    /** Applying the content failed; the cause is the failure. */
    class ApplyFailed(cause: Throwable, val content: Content) :
        ContentManagerException("Applying failed for content: $content", cause)
}
