package app.services.startup;

import app.content.recipe.BaseAssetsLoader;

import com.allevan.core.services.manager.ServicesConfiguration;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Asset loader that holds the services configuration; it starts with nothing set.
 */
public final class ServicesConfigurationHolder extends BaseAssetsLoader {

    public ServicesConfigurationHolder() {
        super((Object) null);
    }

    // The configurations set so far, without the null the holder starts with.
    public final Flow<ServicesConfiguration> eventStore = FlowKt.filterNotNull(this.store);
}
