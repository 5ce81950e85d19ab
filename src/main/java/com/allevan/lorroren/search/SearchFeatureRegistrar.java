/*
 * Registers the search feature and its view model with the app's dependency setup. register first
 * maps SearchFeature.KEY to SearchProviderFactory. It then binds SearchViewModel as a ViewModel in
 * PROVIDER scope through an adapter around a ProviderFunction.
 */
package com.allevan.lorroren.search;

import kotlin.jvm.internal.Reflection;

import app.lorroren.BindProviderAdapter;
import app.di2.Assembly;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import app.installation.ServiceHelper;
import providers.ProviderFunction;
import app.search2.SearchViewModel;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

public final class SearchFeatureRegistrar implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext $this$resolveDependencies) {
        // Adds no custom dependencies and leaves resolution to the Assembly defaults.
        Assembly.Defaults.resolveDefault($this$resolveDependencies);
    }

    @Override
    public final void register(AutomationHost registrar) {
        FeatureKey key = SearchFeature.KEY;
        // Lookups for KEY go through this factory, which builds a new SearchFeature each time.
        ServiceHelper.registerFeature(registrar, key, new SearchProviderFactory());
        ProviderFunction function = new ProviderFunction(2);
        BindProviderAdapter adapter = new BindProviderAdapter(function);
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                ComponentScope.PROVIDER,
                SearchViewModel.class,
                adapter
        );
    }
}
