package app.cache;

import app.content.recipe.BaseAssetsLoader;

/**
 * Passes null to the base loader, carrying no configuration.
 */
public final class EmptyConfiguration extends BaseAssetsLoader {
  public EmptyConfiguration() {
    super((Object) null);
  }
}
