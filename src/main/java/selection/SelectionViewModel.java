package selection;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.solsaria.NorriTia;

import kotlinx.coroutines.CoroutineDispatcher;

import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the project switcher, tag provider and a state holder that starts out null.
 */
public final class SelectionViewModel extends ViewModel {
    public final NorriTia norriTia;
    public final CoroutineDispatcher tagProvider;
    public final MutableStateFlow<Object> mutableState;
    public final MutableStateFlow<Object> state;
    // The outcome of each switch: null once the project's content is applied, else the failure.
    public final MutableSharedFlow<Throwable> effect = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public SelectionViewModel(NorriTia norriTia, CoroutineDispatcher tagProviderImpl) {
        this.norriTia = norriTia;
        this.tagProvider = tagProviderImpl;
        // Both fields point at the same holder, so updates through mutableState show up in state.
        MutableStateFlow<Object> initialState = StateFlowKt.MutableStateFlow(null);
        this.mutableState = initialState;
        this.state = initialState;
    }

    /**
     * Switches the app to [project] through the project switcher on the view model's dispatcher:
     * the applied content goes to the state, and the outcome to the effect.
     */
    public final void loadSelection(ProjectSwitchingLayoutData.Project project) {
        SelectionLoading.load(this, project);
    }
}
