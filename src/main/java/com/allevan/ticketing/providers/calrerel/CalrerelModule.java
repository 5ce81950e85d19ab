/*
 * Each bind call pairs a type, a scope, a qualifier key and a two-argument factory that receives
 * the resolving ComponentContext and a FactoryDefinition. Lookups elsewhere must use the same type
 * and key, as TicketProviderResolver does with a ProviderInfo.Key and CalrerelDependencyResolver
 * does with Unit. Keys come from static fields on the page, condition, command and provider
 * classes, so two bindings of one type, such as the two JsonConditionParser ones, are told apart
 * only by key. Every binding uses PROVIDER scope except the API, which is SINGLETON.
 */
package com.allevan.ticketing.providers.calrerel;


import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.bindings.CalrerelApi;
import app.bindings.DataBindings;
import app.commands.CommandParser;
import com.allevan.lorroren.commands.CommandInfo;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand;
import app.bindings.FeatureBindings;
import app.bindings.MainBindings;
import app.bindings.ModuleBindings;
import app.bindings.ServiceBindings;
import app.bindings.ServiceBindings2;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

import app.conditions.JsonConditionParser;


import onboarding.layout.LayoutProvider;

import tickets.TicketProvider;

import app.calrerel.login.CalrerelLoginPage;
import app.calrerel.login.CalrerelMemberViewModel;

import calrerel.member.CalrerelMemberRepository;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.ticketing.providers.ProviderInfo;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelLoggedInCondition;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import registry.FactoryDefinition;
import retrofit2.Retrofit;

import app.di2.Assembly;

/**
 * Registers the Calrerel onboarding page, two login conditions, the login view model, member
 * repository, ticket provider, magic-link command and a singleton binding set.
 */
public final class CalrerelModule implements Assembly {

    @Override // app.di2.Assembly
    public final void resolveDependencies(ComponentContext componentContext) {
        // Dependency resolution is left to the shared default; this module adds its bindings only
        // in register.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override // app.di2.Assembly
    public final void register(AutomationHost registrar) {
        // A null registrar fails here, before any binding is made.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ComponentScope componentScope = ComponentScope.PROVIDER;
        CalrerelLoginPage.Companion.getClass();
        OnboardingPageKey pageKey = CalrerelLoginPage.pageKey;
        // The onboarding layout is found by page key, so a LayoutProvider lookup for the login
        // page must use CalrerelLoginPage.pageKey.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), componentScope, pageKey, new ServiceBindings(0));
        CalrerelLoggedInCondition.Companion.getClass();
        ConditionInfo.Key loggedInKey = CalrerelLoggedInCondition.key;
        // Each condition gets its own binder class, which casts the delegate's result to
        // JsonConditionParser when the binding is resolved.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), componentScope, loggedInKey, new CalrerelLoggedInConditionBinder(new MainBindings(0)));
        CalrerelTicketsCondition.Companion.getClass();
        ConditionInfo.Key ticketsKey = CalrerelTicketsCondition.key;
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), componentScope, ticketsKey, new CalrerelTicketsConditionBinder(new ServiceBindings2(0)));
        CalrerelRepositoryFactory calrerelRepositoryFactory = CalrerelRepositoryFactory.FACTORY;
        // The view model is registered under its own class as key
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), componentScope, CalrerelMemberViewModel.class, new CalrerelViewModelBinder(new CalrerelDependencyResolver()));
        // The member repository is bound with no qualifier (Unit), which is how
        // CalrerelDependencyResolver asks for it.
        registrar.bind(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), componentScope, Unit.INSTANCE, new FeatureBindings(0));
        // The member repository's API, over the app's Retrofit (its calls give full URLs).
        registrar.bind(Reflection.getOrCreateKotlinClass(CalrerelApi.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) ->
            ((Retrofit) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Retrofit.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).create(CalrerelApi.class));

        CalrerelLoginMagicLinkCommand.Companion.getClass();
        CommandInfo.Key commandKey = CalrerelLoginMagicLinkCommand.key;
        // The magic-link command's parser is keyed by CalrerelLoginMagicLinkCommand.key, so a
        // CommandParser lookup must use that CommandInfo.Key to reach it.
        registrar.bind(Reflection.getOrCreateKotlinClass(CommandParser.class), componentScope, commandKey, new DataBindings(0));

        CalrerelProvider.Companion.getClass();
        ProviderInfo.Key providerKey = CalrerelProvider.key;
        // Bound under CalrerelProvider.key so TicketProviderResolver can find it from
        // ProviderInfo.
        registrar.bind(Reflection.getOrCreateKotlinClass(TicketProvider.class), componentScope, providerKey, new ModuleBindings(0));

    }
}
