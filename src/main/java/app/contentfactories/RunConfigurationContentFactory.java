/*
 * Resolves the run configuration from the receiver and returns only its content section. Every
 * call goes through a fresh resolve of the whole configuration for the part it gives.
 */
package app.contentfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Gives the content part of the run configuration bound in the receiver (kind 11).
 */
public final class RunConfigurationContentFactory implements Function2 {
    public final int kind;

    public RunConfigurationContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException for a receiver or argument of another type.
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The content section comes back as Object, so callers cast it to
        // RunConfiguration.Content.
        return ((RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).getContent();
    }
}
