/*
 * Registers the microsite feature under MicrositeFeature.FEATURE_KEY with ModuleBindings(4).
 * Unlike the elvetix module it binds nothing else, and resolveDependencies only defers to the
 * Assembly default.
 */
package com.allevan.pelvalia.microsite;

import kotlin.jvm.internal.Intrinsics;

import app.bindings.ModuleBindings;

import app.installation.ServiceHelper;

import scope.ComponentContext;

import app.di2.Assembly;

import registry.AutomationHost;

public final class MicrositeModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        MicrositeFeature.Companion.getClass();
        // The key must be the one MicrositeFeature returns and hashes with, or its redirections
        // won't line up.
        ServiceHelper.registerFeature(registrar, MicrositeFeature.FEATURE_KEY, new ModuleBindings(4));
    }
}
