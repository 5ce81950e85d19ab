/*
 * Registers the elvetix screen and three dependency bindings with the registrar passed to
 * register. The feature goes in under ElvetixFeature.FEATURE_KEY. A ViewModel provider is then
 * bound through ProviderAdapter, an ElvetixRoute through RouteProvider, and an
 * ElvetixDeferredCommand through RepositoryProvider. resolveDependencies only defers to the
 * Assembly default.
 */
package com.allevan.pelvalia.elvetix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.bindings2.BindingModule;
import app.bindings2.DependencyBindings;

import app.installation.ServiceHelper;

import scope.ComponentContext;

import app.di2.Assembly;

import app.di.container.ComponentScope;

import registry.AutomationHost;

import androidx.lifecycle.ViewModel;

import pelvalia.elvetix.ElvetixDeferredCommand;
import fanscancore.ElvetixRoute;
import elvetix.ElveTixFeature;

import kotlin.Unit;

/**
 * Registers the elvetix feature and its bindings with the registrar; nothing is resolved here,
 * only factories are handed over.
 */
public final class ElvetixModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ElvetixFeature.Companion.getClass();
        // The key must be the same FEATURE_KEY that ElvetixFeature returns and puts into its
        // redirection hashes.
        ServiceHelper.registerFeature(registrar, ElvetixFeature.FEATURE_KEY, new DependencyBindings(5));
        BindingModule bindingModule = new BindingModule(4);
        // The ElveTixFeature class goes in the slot where the other two bindings pass Unit, so
        // this ViewModel binding is told apart by that class.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, ElveTixFeature.class, new ProviderAdapter(bindingModule));
        // Reading the factory instances makes sure their classes are initialised
        ResolverRouteFactory resolverRouteFactory = ResolverRouteFactory.INSTANCE;
        ResolverRouteFactory resolverRouteFactory2 = ResolverRouteFactory.INSTANCE;
        RouteProvider routeProvider = new RouteProvider();
        Unit empty = Unit.INSTANCE;
        // Bound in PROVIDER scope, unlike the command below; each resolution runs RouteProvider,
        // which builds an ElvetixRouteResolver.
        registrar.bind(Reflection.getOrCreateKotlinClass(ElvetixRoute.class), ComponentScope.PROVIDER, empty, routeProvider);
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        RepositoryFactory repositoryFactory2 = RepositoryFactory.INSTANCE;
        RepositoryProvider repositoryProvider = new RepositoryProvider();
        // SINGLETON scope, with RepositoryProvider resolving the API, storage and logger that the
        // command is built from.
        registrar.bind(Reflection.getOrCreateKotlinClass(ElvetixDeferredCommand.class), ComponentScope.SINGLETON, empty, repositoryProvider);
    }
}
