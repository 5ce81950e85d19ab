/*
 * Finds and fetches over-the-air contents. availableOTAContents asks OTARepository for the list
 * and keeps the entries matching the configured project and schema. newest picks one only if it
 * beats every version already held in ContentRepository, and fetchContent downloads the chosen
 * archive and hands it to the content repository. The configured secret serves both the list
 * request and the ContentArchive that opens the download.
 */
package com.allevan.core.content.ota

import app.content3.ContentRepository
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.CancellationException
import logging.Logger
import logging.info
import logging.warn
import ota.OTAContentRepository
import ota.repository.OTARepository
import java.time.Duration

/**
 * The app's over-the-air contents: those the backend lists at [url] (the core configuration's OTA
 * url) for the project and schema of the run [configuration], asked for with its secret as the
 * Authorization token; a fetched archive is opened with the same secret and processed by the
 * content repository. A null timeout leaves a call without a time limit.
 */
class ConcreteOTAManager(
    private val otaRepository: OTARepository,
    private val contentRepository: ContentRepository,
    private val configuration: RunConfiguration.Content,
    private val url: String,
    private val logger: Logger,
) : OTAContentRepository {

    /**
     * The listed contents of the run configuration's project, or of its project for [language]
     * ("<project>-<language>"), in its schema.
     */
    suspend fun availableOTAContents(language: String?, timeout: Duration?): List<OTAContent> {
        // For project fest and language de the project sought is fest-de; a null language keeps
        // fest.
        val project = language?.let { "${configuration.project}-$it" } ?: configuration.project
        // A null timeout is passed on as Duration.ZERO. Entries without metadata fail both
        // comparisons and are dropped, which is what lets newest use metadata!!.
        return otaRepository.getAvailableContents(url, configuration.secret, timeout ?: Duration.ZERO)
            .filter { it.metadata?.project == project && it.metadata?.schema == configuration.schema }
    }

    /**
     * Downloads the archive of [otaContent] and processes it; the processed content is then found
     * by its project. When [failoverToDefault] is set, a failure is logged and the default content
     * returned instead.
     */
    override suspend fun fetchContent(otaContent: OTAContent, failoverToDefault: Boolean, timeout: Duration?): Content? {
        return try {
            // Missing metadata throws IllegalStateException here, which the catch below treats
            // like any other failure.
            val metadata = checkNotNull(otaContent.metadata) { "The OTA content names no project: $otaContent" }
            val file = otaRepository.getArchiveFile(otaContent, timeout ?: Duration.ZERO)
            val content = Content(ContentArchive(file, configuration.secret), metadata.version, metadata.schema, metadata.project)
            logger.info("Processing the OTA content: $otaContent")
            contentRepository.unapplyContent(content, true)
        } catch (exception: Throwable) {
            // Cancellation is always rethrown, so a cancelled fetch never turns into the default
            // content.
            if (exception is CancellationException || !failoverToDefault) {
                throw exception
            }
            logger.warn("Fetching the OTA content failed, the default content stays: $otaContent", exception)
            contentRepository.getDefault()
        }
    }

    override suspend fun fetchOTAContent(timeout: Duration?): OTAContent? =
        newest(availableOTAContents(null, timeout))

    override suspend fun fetchOTAContentForLanguage(language: String, timeout: Duration?): OTAContent? =
        newest(availableOTAContents(language, timeout))

    /**
     * Unlike the other fetches, this applies no project, schema or version check.
     */
    override suspend fun fetchOTAContentFromUrl(url: String): OTAContent? =
        otaRepository.getContent(url)

    /**
     * The newest of [contents], when it is newer than every content held for its project.
     */
    private fun newest(contents: List<OTAContent>): OTAContent? {
        // Ties keep the first listed. With listed versions 3 and 5 and a held version 5 the result
        // is null; with held version 4 it is the version 5 entry; with nothing held it is always
        // the newest.
        val newest = contents.maxByOrNull { it.metadata!!.version } ?: return null
        val held = contentRepository.findContents(newest.metadata!!.project).maxOfOrNull { it.version }
        return newest.takeIf { held == null || it.metadata!!.version > held }
    }
}
