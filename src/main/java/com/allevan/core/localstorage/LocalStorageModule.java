/*
 * Registers local-storage bindings with an automation host: a JSON condition parser keyed by the
 * local-storage query condition, a LocalStorage singleton, a LocalStorageResolver provider and a
 * Json instance qualified by "localStorage". The host receives each binding as a type, a scope, a
 * qualifier and a factory object. Dependency resolution only delegates to the Assembly defaults.
 * LocationRegionConditionProvider later resolves the LocalStorageResolver bound here.
 */
package com.allevan.core.localstorage;

import app.di2.Assembly;

import app.ticketing.di.ModuleBindings;

import com.allevan.core.conditions.ConditionInfo;

import scope.ComponentContext;

import app.conditions.BoundConditionProvider;
import app.conditions.JsonConditionParser;

import kotlinx.serialization.json.Json;

import app.bindings2.BindingModule;
import app.bindings2.DependencyBindings;

import app.di.bindings.BindingFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;

public final class LocalStorageModule implements Assembly {
    public static final Companion Companion = new Companion();

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // A null registrar fails here, before any binding is made.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        LocalStorageQueryCondition.Companion.getClass();
        // The condition's key is the qualifier, which keeps this parser apart from the two other
        // JsonConditionParser bindings that LocationModule makes under its own condition keys.
        ConditionInfo.Key key = LocalStorageQueryCondition.key;
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, key, new BoundConditionProvider(new ModuleBindings(2)));
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorage.class), ComponentScope.SINGLETON, Unit.INSTANCE, new DependencyBindings(1));
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingModule(1));
        // A lookup must pass the "localStorage" qualifier to get this Json instance rather than
        // one bound under the Unit qualifier.
        registrar.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", new BindingFactory(4));
    }

    public static final class Companion {
    }
}
