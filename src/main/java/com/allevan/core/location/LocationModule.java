/*
 * Registers every location binding with an automation host. It binds two JSON condition parsers,
 * one for the region condition and one for the permissions condition, each under its condition's
 * key. It also binds recipe and recipe-override providers under the "recipe" and "recipeOverride"
 * qualifiers, plus a group of singletons: the configuration holder, region listener, placeholder,
 * collections and location service. The providers resolve their inputs from the container when
 * invoked: the recipe providers need the holder, the permissions condition needs LocationService,
 * and the region condition needs the LocalStorageResolver bound by LocalStorageModule.
 */
package com.allevan.core.location;

import app.di2.Assembly;

import app.ticketing.di.ModuleBindings;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.location.conditions.LocationPermissionsCondition;

import scope.ComponentContext;

import app.conditions.BoundConditionProvider;
import app.conditions.JsonConditionParser;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import locationconfig.ConfigurationBindings;
import locationconfig.LocationConfigurationHolder;

import recipe.LocationRecipe;
import recipe.LocationRecipeOverride;

import location2.RegionListener;

import registry.AutomationHost;

import app.di.container.ComponentScope;

import service.LocationService;

import app.di.PlaceholderModule;
import collections.CollectionsRepository;

public final class LocationModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // A null registrar fails before any binding is made.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        LocationRegionCondition.Companion.getClass();
        ConditionInfo.Key key = LocationRegionCondition.key;
        LocationRegionConditionFactory.INSTANCE.getClass();
        LocationRegionConditionFactory locationRegionConditionFactory = LocationRegionConditionFactory.INSTANCE;
        LocationRegionConditionProvider locationRegionConditionProvider = new LocationRegionConditionProvider();
        KClass conditionParserClass = Reflection.getOrCreateKotlinClass(JsonConditionParser.class);
        ComponentScope componentScope = ComponentScope.PROVIDER;
        // The region condition key is the qualifier, so this parser does not clash with the
        // permissions parser bound at the end under its own key.
        registrar.bind(conditionParserClass, componentScope, key, new BoundConditionProvider(locationRegionConditionProvider));
        LocationRecipeFactory.INSTANCE.getClass();
        LocationRecipeFactory locationRecipeFactory = LocationRecipeFactory.INSTANCE;
        LocationRecipeProvider locationRecipeProvider = new LocationRecipeProvider();
        ComponentScope componentScope2 = ComponentScope.PROVIDER;
        // Because of the "recipe" qualifier, a LocationRecipe lookup must name it to reach this
        // provider.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocationRecipe.class), componentScope2, "recipe", locationRecipeProvider);
        LocationRecipeOverrideFactory.INSTANCE.getClass();
        LocationRecipeOverrideFactory locationRecipeOverrideFactory = LocationRecipeOverrideFactory.INSTANCE;
        LocationRecipeOverrideProvider locationRecipeOverrideProvider = new LocationRecipeOverrideProvider();
        ComponentScope componentScope3 = ComponentScope.PROVIDER;
        // The provider scope applies, and the "recipeOverride" qualifier keeps this binding
        // separate from any other LocationRecipeOverride binding.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocationRecipeOverride.class), componentScope3, "recipeOverride", locationRecipeOverrideProvider);
        int locationConfigurationHolderFactory = LocationConfigurationHolderFactory.INSTANCE;
        LocationConfigurationHolderProvider locationConfigurationHolderProvider = new LocationConfigurationHolderProvider();
        ComponentScope componentScope4 = ComponentScope.SINGLETON;
        // Both recipe providers resolve the holder through this singleton binding, so they are
        // expected to share one holder.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), componentScope4, Unit.INSTANCE, locationConfigurationHolderProvider);
        // The same singleton scope object is reused for this and the next four bindings.
        registrar.bind(Reflection.getOrCreateKotlinClass(RegionListener.class), componentScope4, Unit.INSTANCE, new ConfigurationBindings(0));
        // The location service is handed the holder as app.di.PlaceholderModule and the core's
        // collections, which no other module binds.
        registrar.bind(Reflection.getOrCreateKotlinClass(PlaceholderModule.class), componentScope4, Unit.INSTANCE, new ConfigurationBindings(2));
        registrar.bind(Reflection.getOrCreateKotlinClass(CollectionsRepository.class), componentScope4, Unit.INSTANCE, new ConfigurationBindings(1));
        // LocationPermissionsConditionProvider resolves this service with the Unit qualifier,
        // matching the one used here.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocationService.class), componentScope4, Unit.INSTANCE, new ModuleBindings(3));
        LocationPermissionsCondition.Companion.getClass();
        ConditionInfo.Key key2 = LocationPermissionsCondition.key;
        LocationPermissionsConditionFactory.INSTANCE.getClass();
        LocationPermissionsConditionFactory locationPermissionsConditionFactory = LocationPermissionsConditionFactory.INSTANCE;
        LocationPermissionsConditionProvider locationPermissionsConditionProvider = new LocationPermissionsConditionProvider();
        ComponentScope componentScope5 = ComponentScope.PROVIDER;
        // The permissions parser is bound in provider scope under its own condition key, alongside
        // the region parser.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), componentScope5, key2, new BoundConditionProvider(locationPermissionsConditionProvider));
    }
}
