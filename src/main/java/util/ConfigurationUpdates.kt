package util

import app.content3.ProjectTagProvider
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The current core configuration, each time it or the current project (of [source]) changes: a
 * project switch emits the configuration again, so what depends on both is redone for the new
 * project.
 */
fun Flow<*>.configurationUpdates(source: ProjectTagProvider): Flow<CoreConfiguration?> =
    combine(this, source.tagFlow) { configuration, _ -> configuration as CoreConfiguration? }
