/*
 * Manages a content's files on disk through a fixed sequence of steps. getFile unpacks the
 * archive, reloadContent has each recipe turn its archive subfolder into a processed folder,
 * loadContent hands those processed folders back to the recipes to apply, and clearContent removes
 * everything. All paths hang off folder(content), so the steps share state only through the
 * filesystem and the content's state history. reloadContent calls getFile itself, so the archive
 * is in place before processing. loadContent only reads the folders that reloadContent wrote.
 */
package com.allevan.core.content.manager

import app.archive.ArchiveFileReader
import app.content.recipe.ContentRecipe
import app.content3.ContentFileResolver
import app.files.FileStore
import logging.Logger
import logging.error
import logging.info
import java.io.File
import java.time.Instant

/**
 * ContentFileResolver that keeps each content in a folder of its project's files, named by its
 * version: the archive is opened into its "archive" folder, and each recipe processes its folder of
 * the archive into the content folder's folder of the recipe's name, which applying then reads.
 * Each step is recorded in the content's state history.
 */
class ConcreteContentProcessor(
    private val archiveReader: ArchiveFileReader,
    private val fileStore: FileStore,
    private val logger: Logger,
) : ContentFileResolver {

    /**
     * Every path depends on project and version: for version 12 the archive lands in the project's
     * files folder under 12/archive, and a recipe named localization lands in 12/localization.
     */
    private fun folder(content: Content): File =
        File(fileStore.getFilesSubdir(content.project), content.version.toString())

    /**
     * Opens the content's archive unless it was opened before, and records the enabled recipes of
     * its configuration as opened.
     *
     * @return the folder of the archive's files.
     */
    override suspend fun getFile(content: Content): File {
        val archiveFolder = File(folder(content), "archive")
        // Any Opened state in the history counts, not only the latest, but the folder must still
        // exist as well, so after clearContent has deleted it the archive is opened again.
        if (content.stateHistory.getStates().any { it is State.Opened } && archiveFolder.exists()) {
            return archiveFolder
        }
        content.addState(State.Opening(Instant.now()))
        return try {
            archiveReader.readArchiveFile(content.archive, content.version, content.schema, archiveFolder)
            // Only the enabled recipes of the archive's configuration are recorded; a
            // configuration that fails to load also ends in OpeningFailed and is rethrown.
            val recipes = ContentConfiguration.load(archiveFolder).recipes.filter { it.enabled }.map { it.key }.toSet()
            content.addState(State.Opened(Instant.now(), recipes))
            archiveFolder
        } catch (exception: Throwable) {
            content.addState(State.OpeningFailed(Instant.now()))
            logger.error("Opening failed for content: $content", exception)
            throw exception
        }
    }

    /**
     * Applies the processed folders of [recipes].
     */
    override suspend fun loadContent(content: Content, recipes: Set<ContentRecipe>): Content {
        content.addState(State.Applying(Instant.now()))
        try {
            // Recipes apply in the set's iteration order; the first failure stops the rest, and
            // Applied is then never recorded.
            recipes.forEach { it.apply(File(folder(content), it.name)) }
        } catch (exception: Throwable) {
            content.addState(State.ApplyingFailed(Instant.now()))
            throw exception
        }
        content.addState(State.Applied(Instant.now()))
        return content
    }

    /**
     * Processes the archive's folder of each of [recipes] into the content's folder of the recipe,
     * then records their keys as processed.
     */
    override suspend fun reloadContent(content: Content, recipes: Set<ContentRecipe>): Content {
        val archiveFolder = getFile(content)
        content.addState(State.Processing(Instant.now()))
        try {
            recipes.forEach { recipe ->
                val processed = File(folder(content), recipe.name)
                // Deleting first keeps files from an earlier processing from mixing into the new
                // output.
                processed.deleteRecursively()
                recipe.process(File(archiveFolder, recipe.name), processed)
            }
        } catch (exception: Throwable) {
            content.addState(State.ProcessingFailed(Instant.now()))
            throw exception
        }
        content.addState(State.Processed(Instant.now(), recipes.mapTo(linkedSetOf()) { it.key }))
        logger.info("Processed ${recipes.size} recipes of content: $content")
        return content
    }

    /**
     * Deletes the content's folder and records it as cleaned.
     */
    override fun clearContent(content: Content) {
        fileStore.delete(folder(content))
        content.addState(State.Cleaned(Instant.now()))
    }
}
