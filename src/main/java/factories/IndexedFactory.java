/*
 * Binding factory whose invoke chooses by kind. Kind 7 is handed to app.di.bindings.BindingFactory
 * with the same context and definition. Every other kind builds a ConcreteServiceManager over the
 * container's aspect controllers.
 */
package factories;

import app.services.startup.ServicesModule;

import com.allevan.core.services.manager.ConcreteServiceManager;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Binding factory picked by kind. Kind 5 is ServicesModule's services manager (bound as a
 * singleton): it controls every AspectController bound in the container. Kind 7 is pelvalia
 * ConditionsModule's CustomAnswerCondition, what app.di.bindings.BindingFactory case 7 builds.
 * (ConditionsComponent's kind 5, a TimeCondition, is what app.filtering.ServiceBindings case 5
 * builds.)
 */
public final class IndexedFactory implements BindingFactory<ComponentContext, FactoryDefinition, Object> {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        if (kind == 7) {
            // A new delegate is built on each call, and this path returns first, so the null
            // checks below apply only to the service-manager path.
            return new app.di.bindings.BindingFactory(7).invoke(componentContext, factoryDefinition);
        }
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        return new ConcreteServiceManager(ServicesModule.aspectControllers(componentContext));
    }
}
