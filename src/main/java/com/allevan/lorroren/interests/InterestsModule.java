/*
 * Registers the interests bindings with the container: the recipe and the recipe override under
 * PROVIDER scope, the configuration holder under SINGLETON scope, and the condition parser under
 * PROVIDER scope. RecipeProvider and RecipeOverrideProvider look up that holder when they build,
 * so each recipe depends on this module's holder binding.
 */
package com.allevan.lorroren.interests;

import registry.AutomationHost;

import scope.ComponentContext;

import app.di.container.ComponentScope;

import recipe.InterestsConfigurationHolder;
import recipe.InterestsRecipe;
import recipe.InterestsRecipeOverride;

import app.di2.Assembly;

import app.bindings.FeatureBindings;
import app.bindings.ServiceBindings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.conditions.JsonConditionParser;






import kotlin.Unit;

public final class InterestsModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        // Dependency resolution is left to the Assembly default.
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        RecipeProvider recipeProvider = new RecipeProvider();
        RecipeOverrideProvider recipeOverrideProvider = new RecipeOverrideProvider();
        ServiceBindings2 serviceBindings2 = new ServiceBindings2(1);
        ConditionProvider conditionProvider = new ConditionProvider(new FeatureBindings(3));
        // The third argument names each binding. Consumers need "recipe" or "recipeOverride" to
        // reach the recipe types. The holder is bound with Unit, the same value RecipeProvider and
        // RecipeOverrideProvider pass when they resolve it, so their lookups match this binding.
        registrar.bind(Reflection.getOrCreateKotlinClass(InterestsRecipe.class), ComponentScope.PROVIDER, "recipe", recipeProvider);
        registrar.bind(Reflection.getOrCreateKotlinClass(InterestsRecipeOverride.class), ComponentScope.PROVIDER, "recipeOverride", recipeOverrideProvider);
        registrar.bind(Reflection.getOrCreateKotlinClass(InterestsConfigurationHolder.class), ComponentScope.SINGLETON, Unit.INSTANCE, serviceBindings2);
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER, IsAnInterestCondition.conditionKey, conditionProvider);
        // The interests picker's feature, onboarding page and view model wait in
        // InterestsModuleUnusedParts.
    }
}
