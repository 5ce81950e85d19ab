/*
 * Fetches OTA content listings from a remote API and downloads a content's archive into its
 * storage folder. Listing calls drop any content that has no metadata. The archive path first
 * downloads through an API built with the given timeout, then writes the response under the
 * directory for the content's id. A failure in either step is logged and rethrown, with an
 * OTAException kept as it is and anything else wrapped as OTAException.Download.
 */
package ota.repository

import app.files.FileStore
import app.httpclient.APIProvider
import app.ui.nav.writeArchive
import com.allevan.core.content.ota.OTAContent
import logging.Logger
import logging.error as log
import logging.error as logError
import ota.OTAException
import app.signing.CoreApi as CoreAPI
import java.io.File
import java.time.Duration

/**
 * Default implementation of [OTARepository]
 *
 * Fetching the full archive by first downloading the archive
 * and then writing it to the content's storage folder.
 */
class RemoteOTARepository(
    private val coreAPIProvider: APIProvider,
    private val storageManager: FileStore,
    private val logger: Logger,
) : OTARepository {

    override suspend fun getAvailableContents(
        url: String,
        token: String,
        timeout: Duration,
    ): List<OTAContent> {
        val api = coreAPIProvider.create(timeout)
        return api.getContents(url = url, authorization = token)
            .filter { it.metadata != null }
    }

    override suspend fun getContent(url: String): OTAContent? {
        // Unlike the other calls, no timeout is passed here.
        val api: CoreAPI = coreAPIProvider.create(null)
        // Content without metadata becomes null.
        return api.getContent(url).takeIf { it.metadata != null }
    }

    override suspend fun getArchiveFile(
        content: OTAContent,
        timeout: Duration
    ): File {
        // Content without a URL fails before any network call.
        val url = content.url
            ?: throw OTAException.MissingUrl(content)

        // Download
        val response = try {
            coreAPIProvider
                .create(timeout)
                .downloadArchive(fullPath = url)
        } catch (throwable: Throwable) {
            logger.logError("Failed to download OTA Content: $content", throwable)
            throw (throwable as? OTAException) ?: OTAException.Download(throwable)
        }

        // Store
        return try {
            // Write failures get the same log message and wrapping as download failures.
            response
                .writeArchive(
                    fullUrl = url,
                    toFolder = storageManager.getContentDir(content.id),
                )
                .also {
                    // Runs only after writeArchive returns, and `also` still returns the written
                    // file.
                    logger.log("Success download OTA Content: $content")
                }
        } catch (throwable: Throwable) {
            logger.logError("Failed to download OTA Content: $content", throwable)
            throw (throwable as? OTAException) ?: OTAException.Download(throwable)
        }
    }
}
