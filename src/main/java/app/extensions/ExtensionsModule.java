/*
 * resolveDependencies delegates wholly to Assembly.Defaults.resolveDefault with the given context,
 * and register has an empty body, so installing this assembly adds nothing to the registrar.
 */
package app.extensions;

import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;

/**
 * Core assembly for the app's extensions, installed by CoreModule. Nothing in the app resolves a type of
 * its own from the container, so it binds nothing.
 */
public final class ExtensionsModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
    }
}
