/*
 * Binding factory that resolves a LocalStorageResolver and a ProjectTagProvider from the component
 * context. It passes them, in that order, to LocalStorageBinding, which builds a new
 * SignatureGenerator each run.
 */
package app.core.modules;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.content3.ProjectTagProvider;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.installation.LocalStorageResolver;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class LocalStorageProvider implements Function2 {
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final ComponentContext componentContext = (ComponentContext) p0;
        final FactoryDefinition factoryDefinition = (FactoryDefinition) p1;
        // The null checks run before any resolution, so a null argument fails without starting
        // lookups.
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Both lookups use Unit.INSTANCE and an empty parameter array. The resolver lookup must
        // stay first because LocalStorageBinding casts its arguments by position.
        return LocalStorageBinding.INSTANCE.p(e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ), e0_2.g(
                componentContext.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))
        ));

    }
}
