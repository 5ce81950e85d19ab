package ota.repository

import com.allevan.core.content.ota.OTAContent
import java.io.File
import java.time.Duration

/**
 * The backend's over-the-air contents: the list offered at the OTA API url, one content at its own
 * url, and the archive of a content.
 */
interface OTARepository {

    /**
     * The contents listed at [url] (the core configuration's OTA url) that name their project,
     * version and schema; [token] is sent as the Authorization header.
     */
    suspend fun getAvailableContents(url: String, token: String, timeout: Duration): List<OTAContent>

    /**
     * The content served at [url] (a project's OTA API url), or null when it names no project,
     * version and schema.
     */
    suspend fun getContent(url: String): OTAContent?

    /**
     * Downloads the archive of [content] into the content's folder.
     *
     * @throws ota.OTAException when it has no url or the download fails.
     */
    suspend fun getArchiveFile(content: OTAContent, timeout: Duration): File
}
