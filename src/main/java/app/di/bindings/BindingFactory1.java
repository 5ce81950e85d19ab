/*
 * Called as a Function2 with a ComponentContext and a FactoryDefinition; every call returns a new
 * RootViewConfigurationHolder.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Factory of the root view bindings; {@code kind} selects what it builds. Kind 0 is the root view
 * configuration holder RootViewModule binds as a singleton.
 */
public final class BindingFactory1 implements Function2 {
    public final int kind;

    public BindingFactory1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        // Both arguments are cast and null-checked but not otherwise read; a wrong type throws
        // ClassCastException before the holder is made.
        Intrinsics.checkNotNullParameter((ComponentContext) receiver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter((FactoryDefinition) params, "it");
        return new RootViewConfigurationHolder();
    }
}
