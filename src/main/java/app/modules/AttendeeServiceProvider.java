/*
 * A factory function the dependency graph calls for the attendee service binding. Given the
 * resolving context and the factory definition, it resolves the API, the local storage resolver
 * and the registration configuration holder from that same context. It then builds a new
 * ConcreteAttendeeService from them. Each dependency is looked up under the Unit tag with an empty
 * FactoryDefinition.
 */
package app.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.Unit;

import app.attendee.ConcreteAttendeeService;
import app.installation.LocalStorageResolver;
import app.registration2.RegistrationConfigurationHolder;

import com.google.android.gms.internal.measurement.e0_2;

/**
 * Builds the AttendeeService binding as a ConcreteAttendeeService over the Pelvalia API, the local
 * storage and the registration configuration.
 */
public final class AttendeeServiceProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        // A null argument throws before any resolve call is made.
        Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        Unit unit = Unit.INSTANCE;
        // The resolves run in this order, so a dependency missing from the graph fails here before
        // the later ones are looked up.
        PelvaliaApi api = (PelvaliaApi) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), unit, new FactoryDefinition(new Object[0])));
        LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), unit, new FactoryDefinition(new Object[0])));
        RegistrationConfigurationHolder registration = (RegistrationConfigurationHolder) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new FactoryDefinition(new Object[0])));
        return new ConcreteAttendeeService(api, storage, registration);
    }
}
