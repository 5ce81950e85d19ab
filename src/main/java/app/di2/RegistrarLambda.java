package app.di2;

import scope.ComponentContext;
import registry.FactoryDefinition;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function2 shared by two callbacks, chosen by kind: 0 supplies the application Context for an
 * AppModule binding; the other kind (touch events on an ImageLabelView) is in RegistrarLambdaUnusedKinds.
 */
public final class RegistrarLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public RegistrarLambda(Object owner, int kind) {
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
                Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Hands out the application context, not the module's own context, so consumers
                // never hold on to a shorter-lived context.
                Context applicationContext = module.context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
        }
    }
}
