/*
 * Registers the full-screen media feature with the registrar passed to register. It reads the
 * feature's fixed key and gives ServiceHelper.registerFeature a new FullScreenMediaProvider, which
 * builds a FullScreenMediaFeature only when asked. Dependency resolution falls back to the
 * Assembly defaults.
 */
package com.allevan.lorroren.fullscreenmedia;

import kotlin.jvm.internal.Intrinsics;

import app.installation.ServiceHelper;

import scope.ComponentContext;

import app.di2.Assembly;

import registry.AutomationHost;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

public final class FullScreenMediaAssembly implements Assembly {

	@Override
	public final void resolveDependencies(ComponentContext context) {
		Assembly.Defaults.resolveDefault(context);
	}

	@Override
	public final void register(AutomationHost registrar) {
		Intrinsics.checkNotNullParameter(registrar, "registrar");
		FullScreenMediaFeature.Companion.getClass();
		FeatureKey FEATURE_KEY = FullScreenMediaFeature.FEATURE_KEY;
		FullScreenMediaConstructor factory = FullScreenMediaConstructor.FACTORY;
		FullScreenMediaConstructor sameFactory = FullScreenMediaConstructor.FACTORY;
		// A new provider is made on each register call. The feature and its ImageService are not
		// created here, only later inside the provider's create.
		ServiceHelper.registerFeature(registrar, FEATURE_KEY, new FullScreenMediaProvider());
	}
}
