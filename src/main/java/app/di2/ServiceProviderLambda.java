/*
 * Builds the FileStore for AppModule's provider binding: each call creates a new AndroidFileStore
 * over the module's context.
 */
package app.di2;

import di.AppComponent;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.files.AndroidFileStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProviderLambda implements Function2 {
    public final AppModule owner;

    public ServiceProviderLambda(AppModule owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext resolver = (ComponentContext) obj;
        FactoryDefinition it = (FactoryDefinition) obj2;
        AppModule module = this.owner;
        Intrinsics.checkNotNullParameter(module, "this$0");
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppModule registers this only when its context is non-null; the logger comes from
        // AppComponent.get(), not from the resolver passed in.
        return new AndroidFileStore(module.context, AppComponent.get().getLogger());
    }
}
