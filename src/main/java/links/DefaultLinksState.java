/*
 * Asset loader subclass whose only constructor passes null to its base.
 */
package links;

import app.content.recipe.BaseAssetsLoader;

public final class DefaultLinksState extends BaseAssetsLoader {
    public DefaultLinksState() {
        super((Object) null);
    }
}
