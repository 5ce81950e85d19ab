/*
 * Registers a single binding: the AppBindings type as a singleton, built by a BindingFactory.
 */
package com.allevan.ticketing.providers.calrerel;

import factories.BindingFactory;
import bindings.AppBindings;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import registry.AutomationHost;

// CalrerelModule's binding of the AppBindings singleton (bindings.AppBindings and factories.BindingFactory(1) are not in
// the tree); moved here, out of the build, until they come in.
final class CalrerelModuleUnusedParts {
    /**
     * Reflection.getOrCreateKotlinClass turns the Java class into the Kotlin class that the
     * registrar keys bindings by, and the scope passed is always SINGLETON.
     */
    static void register(AutomationHost registrar, ComponentScope componentScope) {
        // Only this binding is a singleton; all others are provider-scoped and rebuilt per
        // request.
        registrar.bind(Reflection.getOrCreateKotlinClass(AppBindings.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(1));
    }
}
