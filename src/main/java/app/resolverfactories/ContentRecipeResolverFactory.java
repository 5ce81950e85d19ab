/*
 * Builds a new ContentSelector on each invoke of its bindProvider binding, keyed by the schema
 * number of the content in the RunConfiguration resolved from the receiver context.
 */
package app.resolverfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ContentSelector;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content recipe resolver (kind 7): the selector of the contents whose schema is the
 * one of the run configuration bound in the receiver.
 */
public final class ContentRecipeResolverFactory implements Function2 {
    public final int kind;

    public ContentRecipeResolverFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the schema number is kept, copied at build time as a plain int. The rest of the run
        // configuration never reaches the selector, and later changes to it do not affect a
        // selector already built.
        int schema = ((RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).getContent().schema;
        return new ContentSelector(schema);
    }
}
