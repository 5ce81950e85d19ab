/*
 * Registers the performers features and their dependencies with the registrar. It binds a
 * performer service provider and a favorites-id provider, three features (list, my performers,
 * detail) each under its FEATURE_KEY, two ViewModel providers and a widget repository binding. The
 * code reads each feature's factory LOADED marker just before it registers that feature.
 * resolveDependencies hands off to the Assembly default.
 */
package com.allevan.event.performers;

import app.ticketing.di.ModuleBindings;

import app.performers.PerformerService;

import app.di2.Assembly;

import registry.AutomationHost;

import scope.ComponentContext;

import app.di.container.ComponentScope;

import app.di.bindings.BindingFactory;
import app.installation.ServiceHelper;
import androidx.lifecycle.ViewModel;
import viewmodel.PerformersListViewModel;
import performers.PerformerViewModel;
import bindings.ProviderFactory;
import widget.PerformersRepository;
import widgetbinding.WidgetBinder;
import app.bindings2.DependencyBindings;
import favorites.MutableFavoriteIds;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PerformersFeatureModule implements Assembly {
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Its list provider waits in PerformersFeatureModuleUnusedParts until its class is in the
        // build.
        registrar.bind(Reflection.getOrCreateKotlinClass(PerformerService.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ModuleBindings(1));
        // Favorite ids are bound under the "MyPerformers" qualifier, so lookups must pass that
        // same string.
        registrar.bind(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), ComponentScope.PROVIDER, "MyPerformers", new DependencyBindings(0));
        // Reading the factory markers initializes the factory classes.
        int listFactoryLoaded = PerformersListFactory.LOADED;
        // The registry invokes each feature binding to get a fresh feature instance.
        ServiceHelper.registerFeature(registrar, PerformersListFeature.FEATURE_KEY, new PerformersListBinding());
        int myPerformersFactoryLoaded = MyPerformersFactory.LOADED;
        ServiceHelper.registerFeature(registrar, MyPerformersFeature.FEATURE_KEY, new MyPerformersBinding());
        // Both view model providers bind ViewModel, told apart only by the view model class passed as
        // qualifier.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, PerformersListViewModel.class, new PerformersListLoaderBinding(new BindingFactory(3)));
        int detailFactoryLoaded = PerformerDetailFactory.LOADED;
        ServiceHelper.registerFeature(registrar, PerformerDetailFeature.FEATURE_KEY, new PerformerDetailBinding());
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, PerformerViewModel.class, new PerformersSectionBinding(new ProviderFactory(1)));
        // Reading INSTANCE initializes PerformersRepositoryFactory, which
        // PerformersRepositoryBinding calls to build the repository.
        PerformersRepositoryFactory repositoryFactory = PerformersRepositoryFactory.INSTANCE;
        // The repository is registered as a widget under PerformersRepository.WIDGET_KEY; its
        // binding resolves the PerformerService bound at the top of this method.
        WidgetBinder.bind(registrar, PerformersRepository.WIDGET_KEY, new PerformersRepositoryBinding());
    }

    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }
}
