/*
 * Binding factory for EditorialPageRecipeOverride, registered in EditorialModule under the
 * recipeOverride qualifier. It looks up a Context and the repository in the given context and
 * passes both to EditorialViewModelFactory.
 */
package com.allevan.lorroren.editorial;

import android.content.Context;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import registry.FactoryDefinition;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class EditorialViewModelResolver implements BindingFactory {
    @Override
    public final Object create(Object receiver, Object it) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        EditorialViewModelFactory factory = EditorialViewModelFactory.INSTANCE;
        Object[] params = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Context is looked up first, then the repository, each with the Unit qualifier and no
        // parameters; a failure in the first lookup skips the second and propagates, since nothing
        // here catches it.
        Object resolvedContext = e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Context.class), unit, new FactoryDefinition(Arrays.copyOf(params, 0))));
        Object[] repositoryParams = new Object[0];
        return factory.create(resolvedContext, e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), unit, new FactoryDefinition(Arrays.copyOf(repositoryParams, 0)))));
    }
}
