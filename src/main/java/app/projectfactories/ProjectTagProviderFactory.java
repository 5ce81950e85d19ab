/*
 * Serves the project tag provider from a bindSingleton receiver. No new object is built: the
 * ContentRepository already held in the component context is resolved and returned as the
 * ProjectTagProvider, so the tag and the content come from one instance.
 */
package app.projectfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import app.content3.ContentRepository;
import app.content3.ProjectTagProvider;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Gives the project tag provider (kind 9): the content repository bound in the receiver, which
 * also tells the current project's tag.
 */
public final class ProjectTagProviderFactory implements Function2 {
    public final int kind;

    public ProjectTagProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes Unit and an empty FactoryDefinition, so no parameters reach the
        // repository. The cast throws ClassCastException if the resolved object is not a
        // ProjectTagProvider.
        return (ProjectTagProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }
}
