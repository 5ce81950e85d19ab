/*
 * Registers one ListProvider binding with an AutomationHost at provider scope, under the qualifier
 * "ListProvider.Performers", passing a new BindingModule(0).
 */
package com.allevan.event.performers;

import factories.BindingFactory;
import factories.ProviderFactory;
import lists.ListProvider;
import app.ticketing.di.ModuleBindings;
import app.performers.PerformerService;
import favorites.MutableFavoriteIds;
import app.di2.Assembly;
import registry.AutomationHost;
import scope.ComponentContext;
import app.di.container.ComponentScope;
import app.bindings2.BindingModule;
import app.bindings2.DependencyBindings;
import app.installation.ServiceHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.S_2;
import viewmodel.PerformersListViewModel;
import viewmodel.PerformerDetailViewModel;

// PerformersFeatureModule's registration whose class is not in the build (the performers
// list provider); moved here, out of the build, until it comes in.
final class PerformersFeatureModuleUnusedParts {
    /**
     * Package-private and static. Each call adds the binding once, so calling it twice hands the
     * host the same qualifier twice.
     */
    static void register(AutomationHost registrar) {

        // Throws before anything is bound if ListProvider's companion is null.
        Intrinsics.checkNotNullParameter(ListProvider.Companion, "<this>");
        // This ListProvider is qualified as "ListProvider.Performers", which keeps it apart from
        // other ListProvider bindings.
        registrar.bind(Reflection.getOrCreateKotlinClass(ListProvider.class), ComponentScope.PROVIDER, "ListProvider.Performers", new BindingModule(0));
    }
}
