/*
 * Launches a project switch in the view model's scope, using its tag provider as context. The
 * switched content becomes the new state, and the effect then emits null on success or the caught
 * throwable on failure. On failure the state is left unchanged.
 */
@file:JvmName("SelectionLoading")

package selection

import androidx.lifecycle.viewModelScope
import com.allevan.core.content.norritia.ProjectParams
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** [SelectionViewModel.loadSelection]: the switch to [project]'s content, its outcome in the effect. */
fun load(viewModel: SelectionViewModel, project: ProjectSwitchingLayoutData.Project) {
    viewModel.viewModelScope.launch(viewModel.tagProvider) {
        val failure = try {
            viewModel.state.value = viewModel.norriTia.switchProject(ProjectParams(project.content.project, project.content.otaApiUrl))
            null
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine without emitting any effect.
            throw e
        } catch (e: Throwable) {
            e
        }
        viewModel.effect.emit(failure)
    }
}
