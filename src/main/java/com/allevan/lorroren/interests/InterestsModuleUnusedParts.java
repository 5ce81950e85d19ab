/*
 * register adds three bindings to the host. The feature provider goes under InterestsFeature's
 * default key, the page provider under InterestsPage's page key, and a ModuleBindings(3) adapter
 * as a ViewModel keyed by the view model's class. All are PROVIDER scoped.
 */
package com.allevan.lorroren.interests;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import kotlin.jvm.internal.Reflection;

import app.bindings.ModuleBindings;
import app.installation.ServiceHelper;
import app.lorroren.BindProviderAdapter;
import androidx.lifecycle.ViewModel;
import com.allevan.lorroren.interests.viewmodel.InterestsViewModel;
import onboarding.layout.LayoutProvider;

// InterestsModule's registrations of the interests picker: its feature (InterestsFeature) and its
// onboarding page (InterestsPage), whose screen is the Compose app.interests2.InterestsFragment, and
// its view model (com.allevan.lorroren.interests.viewmodel.InterestsViewModel, which is not in the
// tree, built by app.bindings.ModuleBindings kind 3); moved here, out of the build, until they come
// in.
final class InterestsModuleUnusedParts {
    /**
     * Package-private and static; it takes the host to register into and keeps no state.
     */
    static void register(AutomationHost registrar) {
        FeatureProvider featureProvider = new FeatureProvider();
        PageProvider pageProvider = new PageProvider();
        // The adapter wraps ModuleBindings(3), which builds the view model when the binding is
        // resolved.
        BindProviderAdapter bindProviderAdapter = new BindProviderAdapter(new ModuleBindings(3));
        // The feature is registered through ServiceHelper rather than a direct bind.
        ServiceHelper.registerFeature(registrar, InterestsFeature.defaultFeatureKey, featureProvider);
        // The page is bound under InterestsPage.pageKey and the view model under its class, so
        // each binding can be found by that qualifier alone.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), ComponentScope.PROVIDER, InterestsPage.pageKey, pageProvider);
        // The qualifier is the Java Class object of InterestsViewModel, so a lookup must pass that
        // same class.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, InterestsViewModel.class, bindProviderAdapter);
    }
}
