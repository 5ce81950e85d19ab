/*
 * Registers the editorial page bindings with a registrar: the repository, the recipe and the
 * recipe override, then the page feature. The three resolvers that need the repository look it up
 * with the Unit qualifier, so the repository's registration qualifier must stay Unit for them to
 * find it.
 */
package com.allevan.lorroren.editorial;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import registry.AutomationHost;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.container.ComponentScope;

import kotlin.Unit;

import app.di2.Assembly;

import recipe.EditorialPageRecipe;
import recipe.EditorialPageRecipeOverride;

import app.installation.ServiceHelper;

import scope.ComponentContext;

public final class EditorialModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // LocalizationServiceResolver supplies this binding, so the repository the other bindings
        // receive is an EditorialFileResolver built from a TextTranslator.
        registrar.register(
                Reflection.getOrCreateKotlinClass(EditorialPageRepository.class),
                ComponentScope.SINGLETON,
                Unit.INSTANCE,
                new LocalizationServiceResolver()
        );
        // The recipe and its override, both with PROVIDER scope, are told apart by the string
        // qualifiers recipe and recipeOverride.
        registrar.register(
                Reflection.getOrCreateKotlinClass(EditorialPageRecipe.class),
                ComponentScope.PROVIDER,
                "recipe",
                new EditorialServiceResolver()
        );
        registrar.register(
                Reflection.getOrCreateKotlinClass(EditorialPageRecipeOverride.class),
                ComponentScope.PROVIDER,
                "recipeOverride",
                new EditorialViewModelResolver()
        );
        ServiceHelper.registerFeature(
                registrar,
                EditorialPageFeature.featureKey,
                new EditorialFeatureResolver()
        );
    }
}
