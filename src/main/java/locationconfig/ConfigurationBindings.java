/*
 * invoke gets the component context as its receiver and a FactoryDefinition as its parameters.
 * Each branch that needs a dependency resolves it from that context, with Unit as the qualifier
 * and an empty parameter list.
 */
package locationconfig;

import app.installation.LocalStorageResolver;
import app.region.RegionRouter;
import collections.CollectionsRepository;
import app.remotestate.RemoteStateDispatcher;

import com.google.android.gms.internal.measurement.e0_2;

import di.ComponentProvider;

import functions.BindingFactory;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import location2.RegionsRepository;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * LocationModule's binding factory; the kind fixed at construction picks what invoke builds. Kind
 * 0 is the region listener: the regions repository over the region router (the geofences), the
 * remote state dispatcher and a provider of the local storage. Kind 1 is the core's collections,
 * kind 2 the location configuration holder as the location service resolves it (app.di.PlaceholderModule).
 */
public final class ConfigurationBindings implements BindingFactory {
    public final int kind;

    public ConfigurationBindings(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Both casts run before the switch, so every kind needs a ComponentContext receiver and a
        // FactoryDefinition parameter, even kind 1, which reads neither.
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) parameters;
        switch (this.kind) {
            case 1:
                // Kind 1 takes nothing from the context and builds a new repository on each
                // invoke.
                return new CollectionsRepository();
            case 2:
                // The location service reads the location recipe's holder under this type.
                return e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            default:
                // The checks name the binding's receiver and its lambda parameter; a null in
                // either throws before anything is resolved.
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(definition, "it");
                // The router is resolved before the dispatcher, and both are taken once, when the
                // repository is built.
                RegionRouter router = (RegionRouter) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RegionRouter.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                RemoteStateDispatcher dispatcher = (RemoteStateDispatcher) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The storage is looked up each time the repository reads it, not once here.
                return new RegionsRepository(router, dispatcher, new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), context, Unit.INSTANCE));
        }
    }
}
