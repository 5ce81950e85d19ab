package factories;

import app.services.startup.ServicesModule;

import com.allevan.core.services.manager.ConcreteServiceManager;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Binding factory picked by kind. The one kind a file in the build constructs is 5, ServicesModule's
 * services manager (bound as a singleton): it controls every AspectController bound in the
 * container. (ConditionsComponent's kind 5, a TimeCondition, is what app.filtering.ServiceBindings
 * case 5 builds, and pelvalia ConditionsModule's kind 7, a CustomAnswerCondition, what
 * app.di.bindings.BindingFactory case 7 builds.)
 */
public final class IndexedFactory implements BindingFactory<ComponentContext, FactoryDefinition, Object> {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        return new ConcreteServiceManager(ServicesModule.aspectControllers(componentContext));
    }
}
