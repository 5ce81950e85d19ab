package selection;

import androidx.lifecycle.ViewModel;

import eventstore.EventStoreRef;
import eventstore.StateFlowFactory;

import app.solsaria.NorriTia;

import tagging.TagProvider;

import tagproviders.TagProviderImpl;

/**
 * Holds the project switcher, tag provider and a state holder that starts out null.
 */
public final class SelectionViewModel extends ViewModel {
    public final NorriTia norriTia;
    public final TagProvider tagProvider;
    public final EventStoreRef mutableState;
    public final EventStoreRef state;

    public SelectionViewModel(NorriTia norriTia, TagProviderImpl tagProviderImpl) {
        this.norriTia = norriTia;
        this.tagProvider = tagProviderImpl;
        // Both fields point at the same holder, so updates through mutableState show up in state.
        EventStoreRef initialState = StateFlowFactory.create(null);
        this.mutableState = initialState;
        this.state = initialState;
    }
}
