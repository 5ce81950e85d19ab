/*
 * Adds nothing to PlaceholderModule: its constructor only calls the parent's, so its state is the
 * parent's.
 */
package locationconfig;

import app.di.PlaceholderModule;

/**
 * Holds the location recipe's configuration (the regions); nothing is set until the recipe applies
 * one. The location service reads the same holder as app.di.PlaceholderModule.
 */
public final class LocationConfigurationHolder extends PlaceholderModule {
    public LocationConfigurationHolder() {
        super();
    }
}
