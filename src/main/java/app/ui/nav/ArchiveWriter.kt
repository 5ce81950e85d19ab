/*
 * Saves a response body into the folder under the url's last path segment; the body and the file
 * stream are closed even if copying throws.
 */
package app.ui.nav

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes a downloaded archive into [toFolder], under the last segment of the url it was downloaded
 * from ([fullUrl]), and closes the body.
 *
 * @return the archive's file.
 */
fun ResponseBody.writeArchive(fullUrl: String, toFolder: File): File {
    toFolder.mkdirs()
    val file = File(toFolder, fullUrl.toHttpUrl().pathSegments.last())
    use { body ->
        file.outputStream().use { output -> body.byteStream().copyTo(output) }
    }
    return file
}
