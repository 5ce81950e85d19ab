package app.services.startup;

import app.content.recipe.BaseAssetsLoader;

/**
 * Asset loader that holds the services configuration; it starts with nothing set.
 */
public final class ServicesConfigurationHolder extends BaseAssetsLoader {

    public ServicesConfigurationHolder() {
        super((Object) null);
    }
}
