/*
 * Asset loader for the widget collection configuration, constructed with null;
 * RecipeResolver.apply later writes the decoded configuration into its configState.
 */
package com.allevan.lorroren.widgets;

import app.content.recipe.BaseAssetsLoader;

/**
 * Asset loader that holds the widget collection configuration; it starts with nothing set.
 */
public final class WidgetCollectionConfigurationHolder extends BaseAssetsLoader<WidgetCollectionConfiguration> {

    public WidgetCollectionConfigurationHolder() {
        super(null);
    }
}
