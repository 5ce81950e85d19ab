/*
 * Binding factory for the editorial page feature, registered in EditorialModule under
 * EditorialPageFeature.featureKey. It looks up the repository in the given context and passes it
 * to EditorialFeatureFactory.
 */
package com.allevan.lorroren.editorial;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import registry.FactoryDefinition;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class EditorialFeatureResolver implements BindingFactory {
    @Override
    public final Object create(Object receiver, Object it) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        // The repository is looked up with the Unit qualifier and no parameters, matching its
        // registration in EditorialModule; the definition argument is only null-checked and
        // otherwise unused.
        return EditorialFeatureFactory.INSTANCE.invoke(
                e0_2.g(
                        context.resolve(
                                Reflection.getOrCreateKotlinClass(EditorialPageRepository.class),
                                Unit.INSTANCE,
                                new FactoryDefinition(Arrays.copyOf(new Object[0], 0))
                        )
                )
        );
    }
}
