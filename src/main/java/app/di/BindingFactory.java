package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;



import app.core.config.CoreConfigurationHolder;
import registry.FactoryDefinition;
import scope.ComponentContext;



/**
 * One factory class serves several bindings; switchingField, fixed at construction, picks which
 * object p() builds. Only CoreModule's kind 3 (the core configuration holder) is constructed here;
 * the other kinds wait in BindingFactoryUnusedKinds.
 */
public final class BindingFactory implements Function2 {

    public final int switchingField;

    public BindingFactory(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke(Object component, Object definition) {
        return p(component, definition);
    }

    public final Object p(Object component, Object definition) {
        ComponentContext context = (ComponentContext) component;
        FactoryDefinition it = (FactoryDefinition) definition;

        switch (switchingField) {

            default:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CoreConfigurationHolder();
        }
    }
}
