/*
 * Registers the inbox's parts with the registrar. NotificationsViewModel is bound as a ViewModel
 * through a BindProviderAdapter. The inbox feature goes in under InboxFeature.FEATURE_KEY through
 * an InboxProvider, and NotificationsFetcher gets a provider-scoped binding. Dependency resolution
 * falls back to the Assembly defaults.
 */
package com.allevan.lorroren.inbox;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.installation.ServiceHelper;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import app.lorroren.BindProviderAdapter;

import kotlin.Unit;

import app.bindings2.DependencyBindings;

import app.ticketing.di.ModuleBindings;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import registry.AutomationHost;

import app.di2.Assembly;

import app.inbox.NotificationsFetcher;

public final class InboxAssembly implements Assembly {

	@Override
	public final void resolveDependencies(ComponentContext context) {
		Assembly.Defaults.resolveDefault(context);
	}

	@Override
	public final void register(AutomationHost registrar) {
		Intrinsics.checkNotNullParameter(registrar, "registrar");
		// The view model is bound under the ViewModel type with NotificationsViewModel.class as
		// the third argument, while the NotificationsFetcher binding below passes Unit.INSTANCE
		// there.
		registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, NotificationsViewModel.class, new BindProviderAdapter(new ModuleBindings(4)));
		InboxFeature.Companion.getClass();
		FeatureKey FEATURE_KEY = InboxFeature.FEATURE_KEY;
		int factoryId = InboxFactory.DEFAULT_ID;
		int sameFactoryId = InboxFactory.DEFAULT_ID;
		// The provider needs nothing from the context and builds a fresh InboxFeature each time it
		// is asked.
		ServiceHelper.registerFeature(registrar, FEATURE_KEY, new InboxProvider());
		registrar.bind(Reflection.getOrCreateKotlinClass(NotificationsFetcher.class), ComponentScope.PROVIDER, Unit.INSTANCE, new DependencyBindings(2));
	}
}
