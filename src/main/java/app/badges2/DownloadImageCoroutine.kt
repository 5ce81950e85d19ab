/*
 * Downloads one image's bytes and writes them into the image directory.
 */
package app.badges2

import java.io.File

internal suspend fun ConcreteBadgesApiService.downloadImage(url: String) {
    val imageBytes = client.fetchConfig(url)
    writeImage(imageBytes, url, File(imageDirectory))
}
