/*
 * Switches the active content to another project: it returns null when that project is already the
 * default, refreshes OTA content when the URL yields an OTA entry, then finds and applies the
 * project's content.
 */
package app.solsaria

import app.content3.ContentRepository
import com.allevan.core.content.manager.Content
import com.allevan.core.content.norritia.ProjectParams
import ota.OTAContentRepository

/**
 * Internal implementation of [NorriTia].
 *
 */
public class ConcreteNorriTia internal constructor(
  private val contentRepository: ContentRepository,
  private val otaContentRepository: OTAContentRepository
  ) : NorriTia {

  override suspend fun switchProject(projectParams: ProjectParams): Content? {
    val newProjectNumber = projectParams.project

    // Nothing to switch when the requested project is already the default one
    val defaultContent = contentRepository.getDefault()
    if (defaultContent?.project == newProjectNumber) {
      return null
    }

    otaContentRepository.fetchOTAContentFromUrl(projectParams.otaApiUrl)?.let { ota ->
      otaContentRepository.fetchContent(
        ota,
        true,
        null
      )
    }

    // error throws IllegalStateException when no content exists for the project, and again below
    // when applying returns null.
    val newContent = contentRepository.findContent(newProjectNumber) ?: error("No content to apply.")

    return contentRepository.applyContent(newContent, false) ?: error("No content to apply.")
  }
}
