package app.solsaria

import com.allevan.core.content.manager.Content
import com.allevan.core.content.norritia.ProjectParams

/**
 * Switches the app to another project's content.
 */
interface NorriTia {
    /**
     * Applies the content of [projectParams]' project, fetched first from its OTA url; null when
     * that project is already the default one.
     */
    suspend fun switchProject(projectParams: ProjectParams): Content?
}
