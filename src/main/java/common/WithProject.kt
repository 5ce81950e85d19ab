@file:JvmName("WithProject")

package common

import app.content3.ProjectTagProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/** The values of [flow] once a project is chosen, given again each time the project changes. */
fun <T> withProject(flow: Flow<T>, projectProvider: ProjectTagProvider): Flow<T> =
    combine(flow, projectProvider.tagFlow.filterNotNull()) { value, _ -> value }
