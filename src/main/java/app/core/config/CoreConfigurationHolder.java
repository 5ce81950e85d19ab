/*
 * Loader used as the core recipe's configuration holder, built with a null base argument.
 */
package app.core.config;

import app.content.recipe.BaseAssetsLoader;

public final class CoreConfigurationHolder extends BaseAssetsLoader {
    public CoreConfigurationHolder() {
        super((Object) null);
    }
}
