/*
 * Binding factory that EditorialModule registers for EditorialPageRepository with SINGLETON scope.
 * It looks up a TextTranslator in the given context and turns it into an EditorialFileResolver via
 * LocalizationServiceFactory.
 */
package com.allevan.lorroren.editorial;

import app.translation.TextTranslator;

import registry.FactoryDefinition;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class LocalizationServiceResolver implements BindingFactory {
    @Override
    public final Object create(Object receiver, Object it) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) it;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(definition, "it");
        // The TextTranslator is looked up with the Unit qualifier and no parameters; the
        // definition is only null-checked, and a lookup failure propagates uncaught.
        return LocalizationServiceFactory.INSTANCE.invoke(
                e0_2.g(
                        context.resolve(
                                Reflection.getOrCreateKotlinClass(TextTranslator.class),
                                Unit.INSTANCE,
                                new FactoryDefinition(Arrays.copyOf(new Object[0], 0))
                        )
                )
        );
    }
}
