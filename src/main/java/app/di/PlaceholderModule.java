/*
 * Subclasses BaseAssetsLoader, passing null to its superclass constructor.
 */
package app.di;

import app.content.recipe.BaseAssetsLoader;

public class PlaceholderModule extends BaseAssetsLoader {
    public PlaceholderModule() {
        super((Object) null);
    }
}
