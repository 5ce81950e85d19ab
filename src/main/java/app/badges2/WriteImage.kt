/*
 * Writes one badge image response to disk, checking the reply first.
 */
package app.badges2

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Streams a downloaded badge image into [directory], named after the last segment of its [url]
 * (the name DiskBadgeStore reads it back by). A failed reply throws instead of writing a file.
 */
internal fun writeImage(response: Response<ResponseBody>, url: String, directory: File) {
    val body = response.body()
    // A non-2xx status or a missing body throws before anything is written, and the message
    // carries the status code.
    if (!response.isSuccessful || body == null) {
        throw IOException("Badge image download failed (${response.code()}): $url")
    }
    // Creates the directory on first use.
    directory.mkdirs()
    // Example: url a/b/star.png is written as star.png in directory. use closes both streams even
    // when copying fails.
    body.byteStream().use { input ->
        File(directory, url.substringAfterLast("/")).outputStream().use { output -> input.copyTo(output) }
    }
}
