package com.allevan.core.content.manager

import app.content3.ContentFileResolver
import app.content3.ContentRecipeResolver
import app.content3.ContentRepository
import app.content3.ContentStore
import app.content3.ProjectTagProvider
import app.content3.ProjectsCleaner
import app.content.recipe.ContentRecipe
import recipe.Resettable
import app.core.config.CoreConfigurationHolder
import com.allevan.core.recipe.CoreConfiguration
import recipeutils.resolve
import recipeutils.resolveOpened
import recipeutils.toRecipeSet
import logging.Logger
import logging.debug
import logging.error
import logging.info
import logging.warn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow

/**
 * ContentManager that uses the core configuration to clear contents and resets resettable recipes.
 */
internal class ConcreteContentManager(
    private val pipeline: ContentFileResolver,
    private val resolver: ContentRecipeResolver,
    private val state: ContentStore,
    private val configuration: CoreConfigurationHolder,
    private val cacheWriter: ProjectsCleaner,
    private val logger: Logger
) : ContentRepository, ProjectTagProvider {

    /**
     * Keeps all recipes registered by [addListener].
     */
    private val recipes = linkedSetOf<ContentRecipe>()

    override fun getContentFlow(): Flow<Content?> =
        state.contentFlow

    override fun getCurrent(): Content? =
        state.current

    override fun getTag(): String? =
        state.currentTag

    override fun getTagFlow(): StateFlow<String?> =
        TagStateFlow(state)

    override fun getDefault(): Content? =
        state.default

    /**
     * Loads [content] with its recipes, applies the content configuration and selects the loaded
     * content.
     *
     * @param content the content to apply.
     *
     * @param force pass the loaded content to the store even if it is not the current one.
     *
     * @throws Exception a [ContentException]; other failures are wrapped in
     * [ContentException.ApplyFailed].
     */
    override suspend fun applyContent(content: Content, force: Boolean): Content {
        // Every failure is rethrown as a ContentException: existing ones pass through unchanged,
        // anything else is wrapped in ApplyFailed.
        return try {
            logger.debug("Applying started for content: $content")
            // Prerequisite prepare ops
            val recipes = recipes.resolve(content.recipeKeys)
            // Processing
            val fullContent = pipeline.loadContent(content, recipes)
            // Processing has successfully ended. Update the state to select it.
            state.remove(if (force || fullContent == state.current) fullContent else null)
            // Configuration is applied before selecting, so contents resolved for removal are
            // cleared while the previous content is still current.
            applyConfiguration()
            state.select(fullContent)
            // Runs after select, so recipes unused by the new content are reset only once it is
            // selected.
            resetRecipes(fullContent)
            logger.info("Applied content: $content")
            fullContent
        } catch (exception: Throwable) {
            logger.error("Applying failed for content: $content", exception)
            // On failure the partly loaded files of this content are cleared and the store is
            // refreshed, so no half-applied content stays visible.
            pipeline.clearContent(content)
            state.refresh()
            throw if (exception !is ContentManagerException) ContentManagerException.ApplyFailed(exception, content) else exception
        }
    }

    /**
     * Refreshes the store when the manager is finalized.
     */
    @Suppress("unused")
    fun finalize() {
        state.refresh()
    }

    /**
     * Add a recipe that should be added on the pipeline to process content.
     */
    override fun addListener(recipe: ContentRecipe) {
        // The set is linked, so a recipe added twice is kept once and registration order is
        // preserved for resolving.
        recipes.add(recipe)
    }

    /**
     * Finds the content to use for given [project].
     */
    override fun findContent(project: String): Content? {
        return resolver.resolveContent(
            state.contents,
            recipes.toRecipeSet(),
            project,
            state.default,
            state.current
        )
    }

    /**
     * Finds all [Content]s that might be applied for given [project].
     */
    override fun findContents(project: String): Set<Content> {
        return resolver.resolveContents(
            state.contents,
            recipes.map { it.key }.toSet(),
            project
        )
    }

    /**
     * Returns the content for the current tag, or null when there is no tag.
     */
    override fun getLatest(): Content? = state.currentTag?.let { findContent(it) }

    /**
     * Processes [content] with its opened recipes and returns the processed content.
     *
     * @param force activates [content] in the store before processing.
     */
    override suspend fun unapplyContent(content: Content, force: Boolean): Content {
        return try {
            logger.debug("Processing started for content: $content")
            // With force the content is activated before any file work, so it is active even if
            // processing later fails.
            if (force) {
                state.activate(content)
            }
            pipeline.getFile(content)
            val recipes = recipes.resolveOpened(content.openedRecipeKeys)
            val processedContent = pipeline.reloadContent(content, recipes)
            state.refresh()
            logger.info("Processed content: $content")
            processedContent
        } catch (exception: Throwable) {
            // The store is refreshed on both paths; here the original exception is rethrown
            // unwrapped, unlike apply.
            state.refresh()
            logger.warn("Processing failed for content: $content", exception)
            throw exception
        }
    }

    override fun getProjectKeys(): Set<String> {
        // A null tag is passed through to resolveKeys as is.
        val tag = state.currentTag
        return resolver.resolveKeys(
            tag,
            state.contents
        )
    }

    /**
     * Clears the contents resolved from the content configuration, then cleans up the projects
     * of the remaining contents.
     */
    private fun applyConfiguration() {
        val migrationConfiguration = (configuration.configuration.value as CoreConfiguration?)?.contentConfig
        // Without a content configuration nothing is cleared or cleaned, and apply carries on to
        // select the content.
        if (migrationConfiguration == null) {
            logger.error("ContentConfig should never be null here. Current content : ${state.default}")
            return
        }

        val contentsToRemove = resolver.resolveConfig(
            state.contents,
            recipes.toRecipeSet(),
            state.default,
            state.current,
            (configuration.configuration.value as CoreConfiguration?)?.contentConfig ?: throw IllegalStateException()
        )

        // Clearing comes first so collectKeys sees only the remaining contents and the projects
        // cleanup keeps just their keys.
        contentsToRemove.forEach { pipeline.clearContent(it) }
        val keys = resolver.collectKeys(state.contents)
        cacheWriter.clean(keys)
    }

    /**
     * Resets the resettable recipes that [appliedContent] does not use.
     */
    private fun resetRecipes(appliedContent: Content) {
        val recipesToReset = recipes.filter {
            // A recipe is reset only if it is Resettable and its key is not among the applied
            // content's recipe keys.
            recipes.contains(it) && !appliedContent.recipeKeys.contains(it.key) && it is Resettable
        }

        recipesToReset.map { it as Resettable }.forEach { recipe ->
            recipe.reset()
        }
    }
}
