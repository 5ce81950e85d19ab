/*
 * BaseAssetsLoader subclass built with a null argument; it adds no behaviour.
 */
package iplocation;

import app.content.recipe.BaseAssetsLoader;

public final class IpLocationBase extends BaseAssetsLoader {
    public IpLocationBase() {
        super((Object) null);
    }
}
