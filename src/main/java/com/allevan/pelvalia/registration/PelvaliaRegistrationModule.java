/*
 * Wires the registration feature into the dependency container. register gives the AutomationHost
 * one binding per type, each pairing a class key, a scope and a qualifier with a factory object.
 * The provider classes in this package resolve their own dependencies from the component context
 * inside invoke and pass them to the matching function-reference factory, which calls the
 * constructor. Qualifiers separate bindings that share a class key: Unit.INSTANCE for plain ones,
 * strings, a page key, a class object, and condition or command keys.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.bindings.BindingFactory2;
import app.di.bindings.BindingFactory3;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import registry.AutomationHost;

import app.di2.Assembly;

import app.feature.RegistrationFeature;

import app.installation.ServiceHelper;

import kotlin.Unit;

import app.registration2.BaseRegistrationStore;
import app.registration2.FileRegistrationStore;
import app.registration2.RegistrationConfigurationHolder;

import app.pelvalia.flow.PelvaliaRemoteState;

import app.conditions.JsonConditionParser;

import app.commands.CommandParser;

import androidx.lifecycle.ViewModel;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.commands.CommandInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import onboarding.layout.LayoutProvider;

import pelvalia.registration.copyroutine.CopyRoutine;

import pelvalia.registration.manager.PelvaliaRegistrationManager;

public final class PelvaliaRegistrationModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Adds nothing of its own; any dependency setup comes from Assembly.Defaults.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    // Binds the registration configuration, stores, manager, onboarding page, view model,
    // registered condition, device linking command and copy routine.
    @Override
    public final void register(AutomationHost registrar) {
        // A null registrar is rejected before any binding is made, so this failure never leaves a
        // partial registration.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // This is the only bind call here with SINGLETON scope; every other bind uses PROVIDER.
        // RecipeProvider, RecipeOverrideProvider, LocalStorageProvider and OnboardingPageProvider
        // all resolve this holder unqualified.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        RegistrationConfigurationHolder.class
                ),
                ComponentScope.SINGLETON,
                Unit.INSTANCE,
                new BindingFactory2(7)
        );
        RegistrationHolderFactory registrationHolderFactory = RegistrationHolderFactory.INSTANCE;
        RegistrationHolderFactory registrationHolderFactory2 = RegistrationHolderFactory.INSTANCE;
        // BaseRegistrationStore is qualified by the string recipe, so a lookup must use that exact
        // string. RecipeProvider builds it from the configuration holder alone.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        BaseRegistrationStore.class
                ),
                ComponentScope.PROVIDER,
                "recipe",
                new RecipeProvider()
        );
        ContextHolderFactory contextHolderFactory = ContextHolderFactory.INSTANCE;
        ContextHolderFactory contextHolderFactory2 = ContextHolderFactory.INSTANCE;
        // FileRegistrationStore uses its own class key and the qualifier recipeOverride.
        // RecipeOverrideProvider builds it from the Context and the configuration holder, so
        // resolving it also requires a Context binding.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        FileRegistrationStore.class
                ),
                ComponentScope.PROVIDER,
                "recipeOverride",
                new RecipeOverrideProvider()
        );
        RootLayoutFactory rootLayoutFactory = RootLayoutFactory.INSTANCE;
        RootLayoutFactory rootLayoutFactory2 = RootLayoutFactory.INSTANCE;
        // PelvaliaRegistrationManager is bound with an unqualified key; RemoteStateProvider resolves
        // it with the same key, so changing the qualifier here breaks that lookup.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        PelvaliaRegistrationManager.class
                ),
                ComponentScope.PROVIDER,
                Unit.INSTANCE,
                new RootLayoutProvider()
        );
        // The feature key supplies both the feature registration and, through its name and
        // version, the onboarding page qualifier below.
        FeatureKey featureKey = RegistrationFeature.KEY;
        LocalStorageHolderFactory localStorageHolderFactory = LocalStorageHolderFactory.INSTANCE;
        LocalStorageHolderFactory localStorageHolderFactory2 = LocalStorageHolderFactory.INSTANCE;
        // The feature is registered through ServiceHelper rather than a direct bind;
        // LocalStorageProvider constructs a new RegistrationFeature each time it is invoked.
        ServiceHelper.registerFeature(registrar, featureKey, new LocalStorageProvider());
        // The qualifier is built from the feature's name and version, so changing
        // RegistrationFeature.KEY changes this qualifier too.
        OnboardingPageKey onboardingPageKey = new OnboardingPageKey(featureKey.name, featureKey.version);
        RegistrationStateFactory registrationStateFactory = RegistrationStateFactory.INSTANCE;
        RegistrationStateFactory registrationStateFactory2 = RegistrationStateFactory.INSTANCE;
        // OnboardingPageProvider also returns a RegistrationFeature, so the same type is supplied
        // both here and through registerFeature, from separate factory calls.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        LayoutProvider.class
                ),
                ComponentScope.PROVIDER,
                onboardingPageKey,
                new OnboardingPageProvider()
        );
        RemoteStateFactory remoteStateFactory = RemoteStateFactory.INSTANCE;
        RemoteStateFactory remoteStateFactory2 = RemoteStateFactory.INSTANCE;
        // Created once and held by the adapter, which narrows each result to ViewModel.
        RemoteStateProvider provider = new RemoteStateProvider();
        // The view model is keyed by the PelvaliaRemoteState class, so several view models can share
        // the ViewModel class key.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        ViewModel.class
                ),
                ComponentScope.PROVIDER,
                PelvaliaRemoteState.class,
                new RemoteStateProviderAdapter(provider)
        );
        ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.KEY;
        PelvaliaRegisteredConditionFactory pelvaliaRegisteredConditionFactory = PelvaliaRegisteredConditionFactory.INSTANCE;
        PelvaliaRegisteredConditionFactory pelvaliaRegisteredConditionFactory2 = PelvaliaRegisteredConditionFactory.INSTANCE;
        ConditionProvider provider2 = new ConditionProvider();
        // The condition parser is keyed by PelvaliaRegisteredCondition.KEY, so a JSON condition with
        // that key resolves to this parser.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        JsonConditionParser.class
                ),
                ComponentScope.PROVIDER,
                conditionKey,
                new ConditionProviderAdapter(provider2)
        );
        // DeviceLinkingCommand.KEY qualifies the CommandParser binding, and its parser comes from
        // BindingFactory3 rather than from a provider class in this package.
        CommandInfo.Key commandKey = DeviceLinkingCommand.KEY;
        registrar.bind(
                Reflection.getOrCreateKotlinClass(
                        CommandParser.class
                ),
                ComponentScope.PROVIDER,
                commandKey,
                new BindingFactory3(8)
        );
        PelvaliaApiFactory pelvaliaApiFactory = PelvaliaApiFactory.INSTANCE;
        PelvaliaApiFactory pelvaliaApiFactory2 = PelvaliaApiFactory.INSTANCE;
        // CopyRoutine is bound unqualified, and RemoteStateProvider resolves it with
        // Unit.INSTANCE, so any qualifier added here would have to be mirrored there.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(
                CopyRoutine.class
            ),
            ComponentScope.PROVIDER,
            Unit.INSTANCE,
            new PelvaliaStorageProvider()
        );
    }
}
