/*
 * Opens a content archive in fixed steps. It creates the destination folder, extracts the archive
 * into it with the archive's secret, and decodes version.json from the extracted files. It then
 * checks the schema and then the version against the expected values. Each step fails with its own
 * ContentArchiveOpenerException, which carries the archive.
 */
package com.allevan.core.content.archive

import app.archive.ArchiveFileReader
import app.zip.ZipArchiveOperations
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Opens a content archive: its files are extracted with the archive's secret into the given
 * folder, and its version.json ([VersionConfiguration]) must name the schema and version the
 * content was expected with.
 */
class ContentArchiveOpener(
    private val zipClient: ZipArchiveOperations,
    private val json: Json,
) : ArchiveFileReader {

    /**
     * @return [destination], holding the archive's files.
     * @throws ContentArchiveOpenerException when the archive cannot be extracted, has no readable
     * version.json, or holds another schema or version.
     */
    override suspend fun readArchiveFile(archive: ContentArchive, version: Int, schema: Int, destination: File): File {
        // Any failure while creating the folder or extracting is wrapped with the archive, so the
        // caller can tell which archive could not be opened.
        try {
            // mkdirs creates missing parent folders and keeps a folder that already exists, along
            // with its files.
            destination.mkdirs()
            zipClient.extractEncrypted(archive.file, destination, archive.secret)
        } catch (throwable: Throwable) {
            throw ContentArchiveOpenerException.ArchiveOpenException(archive, throwable)
        }

        val configuration = try {
            // version.json must sit at the top of the destination; a missing file or invalid JSON
            // becomes MalformedArchiveException.
            json.decodeFromString(VersionConfiguration.serializer(), File(destination, "version.json").readText())
        } catch (throwable: Throwable) {
            throw ContentArchiveOpenerException.MalformedArchiveException(archive, throwable)
        }

        // The schema is checked first: a content of another schema cannot be read at all.
        if (configuration.schema != schema) {
            // For example, an archive of schema 3 opened with schema 4 expected gets this
            // exception even when its version is also wrong.
            throw ContentArchiveOpenerException.WrongSchemaException(configuration.schema, schema, archive)
        }
        if (configuration.version != version) {
            throw ContentArchiveOpenerException.WrongVersionException(configuration.version, version, archive)
        }
        // Nothing is removed on a mismatch, so the extracted files stay in the destination when a
        // schema or version exception is thrown.
        return destination
    }
}
