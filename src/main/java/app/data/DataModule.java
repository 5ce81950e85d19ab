/*
 * Registers nothing in register and hands dependency resolution to the assembly default, so
 * installing it adds no bindings.
 */
package app.data;

import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;

/**
 * Core assembly for the app's data, installed by CoreModule. No factory in the app builds the
 * data source it would provide, so it binds nothing.
 */
public final class DataModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
    }
}
