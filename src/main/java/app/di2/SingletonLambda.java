package app.di2;

import app.context.ContextHolderImpl;
import scope.ComponentContext;
import registry.FactoryDefinition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function2 shared by two callbacks, chosen by kind: 0 builds the ContextHolder singleton from
 * an AppModule; the other (touch events on a ConstraintLayout) is in SingletonLambdaUnusedKinds.
 */
public final class SingletonLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public SingletonLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            default:
                ComponentContext resolver = (ComponentContext) o1;
                FactoryDefinition it = (FactoryDefinition) o2;
                AppModule module = (AppModule) owner;
                Intrinsics.checkNotNullParameter(module, "this$0");
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Wraps the module's own context, not the application context used by the Context
                // binding.
                return new ContextHolderImpl(module.context);
        }
    }
}
