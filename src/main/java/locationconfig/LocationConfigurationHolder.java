package locationconfig;

import app.content.recipe.BaseAssetsLoader;

/**
 * Holds the location recipe's configuration (the regions); nothing is set until the recipe applies
 * one.
 */
public final class LocationConfigurationHolder extends BaseAssetsLoader {
    public LocationConfigurationHolder() {
        super((Object) null);
    }
}
