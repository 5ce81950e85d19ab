/*
 * Chooses where the first content comes from. If the repository has a latest content, that content
 * is applied. Otherwise the bundled archive named by the run configuration is copied to the cache
 * and wrapped with the configured secret, version, schema and project. That content is passed
 * through unapplyContent, and its result is then applied. Failures from the repository or the file
 * store reach the caller.
 */
package com.allevan.core.content.initialcontent

import app.content2.ContentLoader
import app.content3.ContentRepository
import app.files.FileStore
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import logging.Logger
import logging.info

/**
 * Loads the app's content at start: the latest content of the current project when one was
 * processed before, else the content bundled with the app that the run configuration names, which
 * is processed and applied first.
 */
class InitialContentSource(
    private val contentRepository: ContentRepository,
    private val configuration: RunConfiguration.Content,
    private val fileStore: FileStore,
    private val logger: Logger,
) : ContentLoader {

    override suspend fun load(): Content {
        // A null result means no content was processed before, which selects the bundled archive.
        val latest = contentRepository.getLatest()
        if (latest != null) {
            logger.info("Applying the latest content: $latest")
            return contentRepository.applyContent(latest, false)
        }

        // Nothing was processed before: the bundled archive is the first content.
        val fileName = configuration.fileName
            ?: throw IllegalStateException("No content to load: the run configuration bundles no archive")
        // The archive is read from the cached copy of the bundled asset; the configured secret is
        // handed on with it for extraction.
        val archive = ContentArchive(fileStore.copyAssetToCache(fileName), configuration.secret)
        val content = Content(archive, configuration.version, configuration.schema, configuration.project)
        logger.info("Loading the bundled content: $content")
        // The value returned here, not the content built above, is what gets applied next.
        val processed = contentRepository.unapplyContent(content, true)
        // Applied without forcing it: a forced content stops the content manager from finding any
        // other (the latest one at the next start, another project's when switching).
        return contentRepository.applyContent(processed, false)
    }
}
