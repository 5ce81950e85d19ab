package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.ui.binding.ArgsViewModelFactory;

import java.util.Arrays;

/**
 * One factory class serves several bindings; the int passed at construction picks which object
 * invoke builds, so each case number is tied to the binding that registered it.
 */
public final class BindingFactory3 implements Function2 {
    /**
     * Chosen once in the constructor and never changed; the kinds whose owners are not in the build
     * wait in BindingFactory3UnusedKinds, and any other value falls through to the default branch.
     */
    public final int kind;

    public BindingFactory3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are the receiving component and its factory definition; each case checks
        // them for null before doing anything else.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ComponentContext) obj, "$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                // Hands out the shared static state on every call rather than building a new
                // object.
                return SessionHolder.state;
            default:
                ComponentContext componentContext6 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition6 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext6, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition6, "params");
                Object[] args2 = factoryDefinition6.args;
                // Copies the caller's arguments so the factory keeps its own array, unaffected by
                // later changes to the definition's array.
                return new ArgsViewModelFactory(Arrays.copyOf(args2, args2.length));
        }
    }
}
