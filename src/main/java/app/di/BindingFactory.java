/*
 * Constructs objects for a dependency container. A caller passes a ComponentContext and a
 * FactoryDefinition to invoke, which hands them to p, and p picks a branch by the kind stored at
 * construction. Branches that need collaborators fetch them from the context with resolve before
 * calling the constructor, so the context must already hold those bindings when p runs. Every call
 * builds a new object, and this class caches nothing.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;



import app.conditions.JsonConditionParser;
import app.core.config.CoreConfigurationHolder;
import app.installation.LocalStorageResolver;
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionInitializer;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.google.android.gms.internal.measurement.e0_2;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import registry.FactoryDefinition;
import scope.ComponentContext;
import com.allevan.maps.locationdetail.LocationDetailFeature;
import com.allevan.event.automation.ConcreteAutomationManager;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;



/**
 * One factory class serves several bindings; switchingField, fixed at construction, picks which
 * object p() builds. CoreModule's kind 3 (the core configuration holder), AccountDeletionModule's
 * kind 2 (the account deletion feature), LocationDetailModule's kind 1 (the location detail
 * feature) and EventModule's kind 5 (the automation manager) are constructed here; the other kinds wait in
 * BindingFactoryUnusedKinds.
 */
public final class BindingFactory implements Function2 {

    /**
     * Read on every p call; because it is final, one instance always takes the same branch.
     */
    public final int switchingField;

    public BindingFactory(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke(Object component, Object definition) {
        return p(component, definition);
    }

    /**
     * The casts throw ClassCastException if the arguments are of other types. Each branch's
     * checkNotNullParameter calls reject null arguments before anything is built, even in branches
     * where the definition goes unused.
     */
    public final Object p(Object component, Object definition) {
        ComponentContext context = (ComponentContext) component;
        FactoryDefinition it = (FactoryDefinition) definition;

        switch (switchingField) {

            case 2:
                Intrinsics.checkNotNullParameter(context, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it, "it");
                // Each dependency is resolved with an empty FactoryDefinition, passed through
                // e0_2.g and cast. The condition is looked up under the JsonConditionParser class
                // with PelvaliaRegisteredCondition.KEY, and the storage resolver under its own
                // class with Unit.INSTANCE.
                return new AccountDeletionInitializer(
                        (PelvaliaRegisteredCondition) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), PelvaliaRegisteredCondition.KEY, new FactoryDefinition(new Object[0]))),
                        (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));

            case 1:
                Intrinsics.checkNotNullParameter(context, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(it, "it");
                return new LocationDetailFeature();

            case 5:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Receives the context itself, a resolved Logger, and a coroutine scope on the IO
                // dispatcher that is created anew on each call.
                return new ConcreteAutomationManager(
                        context,
                        (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

            // Kind 3 and any other value not listed above land here, so an unexpected kind yields
            // a CoreConfigurationHolder instead of failing.
            default:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CoreConfigurationHolder();
        }
    }
}
