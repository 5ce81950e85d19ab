package selection;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.solsaria.NorriTia;

import tagging.TagProvider;

import tagproviders.TagProviderImpl;

/**
 * Holds the project switcher, tag provider and a state holder that starts out null.
 */
public final class SelectionViewModel extends ViewModel {
    public final NorriTia norriTia;
    public final TagProvider tagProvider;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public SelectionViewModel(NorriTia norriTia, TagProviderImpl tagProviderImpl) {
        this.norriTia = norriTia;
        this.tagProvider = tagProviderImpl;
        // Both fields point at the same holder, so updates through mutableState show up in state.
        MutableStateFlow initialState = StateFlowKt.MutableStateFlow(null);
        this.mutableState = initialState;
        this.state = initialState;
    }
}
