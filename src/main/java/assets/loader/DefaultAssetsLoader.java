/*
 * Supplies a BaseAssetsLoader built with a null argument; ContextAssetsLoader's constructor takes
 * this type as its configuration holder.
 */
package assets.loader;

import app.content.recipe.BaseAssetsLoader;

public final class DefaultAssetsLoader extends BaseAssetsLoader {

    public DefaultAssetsLoader() {
        super(null);
    }
}
