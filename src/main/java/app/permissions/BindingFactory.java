package app.permissions;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.zip.ZipProcessor;

/**
 * One class serves several bindings. The kind given at construction selects which object p builds,
 * so each kind must match the binding it is registered for.
 */
public final class BindingFactory implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object definition) {
        // Only kind 3 (di2.AppModule's zip operations) is constructed in the build; kinds 0 and 2
        // (ModuleDefinition, ImageComponentRegistrar) and the others are in BindingFactoryUnusedKinds.
        switch (kind) {
            default: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ZipProcessor(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
        }
    }
}
