/*
 * Wires the services startup into the dependency container. register binds LocationSource under
 * the SINGLETON scope through an indexed factory, ServicesConfigurationHolder under the same
 * scope, ServiceManager under the PROVIDER scope with the tag recipe, and ServicesStartupCoroutine
 * under PROVIDER. The nested providers build each object when the container asks, resolving what
 * they need from the same ComponentContext; the startup provider pulls the manager, the
 * FlowProvider, the holder and every matching AspectController. resolveDependencies resolves the
 * LocationSource binding once and discards the returned value.
 */
package app.services.startup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.container.BindingKey;
import app.di.container.ComponentScope;

import app.di2.Assembly;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.manager.ConcreteServiceManager;

import factories.IndexedFactory;

import iplocation.FlowProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.reflect.KClass;

import kotlin.reflect.full.KClasses;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

public final class ServicesModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Intrinsics.checkNotNullParameter(componentContext, "resolver");
        // Resolves LocationSource with no tag and empty parameters; the value is passed to e0_2.g
        // and then dropped.
        e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }

    @Override
    public final void register(AutomationHost automationHost) {
        Intrinsics.checkNotNullParameter(automationHost, "registrar");
        KClass classKey = Reflection.getOrCreateKotlinClass(LocationSource.class);
        // SINGLETON is shared by the LocationSource and ServicesConfigurationHolder bindings.
        ComponentScope componentScope = ComponentScope.SINGLETON;
        automationHost.define(classKey, componentScope, Unit.INSTANCE, new IndexedFactory(5));

        int instanceId = ConfigurationHolderFactory.INSTANCE_ID;
        KClass k = Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class);
        ConfigurationHolderProvider configurationHolderProvider = new ConfigurationHolderProvider();
        // Untagged, so lookups of ServicesConfigurationHolder with Unit as tag, as in the
        // providers below, find this binding.
        automationHost.define(k, componentScope, Unit.INSTANCE, configurationHolderProvider);

        ServiceManagerFactory serviceManagerFactory = ServiceManagerFactory.INSTANCE;
        KClass k2 = Reflection.getOrCreateKotlinClass(ServiceManager.class);
        ComponentScope componentScope2 = ComponentScope.PROVIDER;
        ServiceManagerProvider serviceManagerProvider = new ServiceManagerProvider();
        // Bound under the tag recipe, so a lookup of ServiceManager must pass that tag; the
        // PROVIDER scope is shared with the startup binding below.
        automationHost.define(k2, componentScope2, "recipe", serviceManagerProvider);

        // The services startup that KibaApplication runs, built from the parts bound above.
        automationHost.define(Reflection.getOrCreateKotlinClass(ServicesStartupCoroutine.class), componentScope2, Unit.INSTANCE, new StartupCoroutineProvider());
    }

    /**
     * Every AspectController bound in the container, each resolved under its own type and tag, in
     * the order the container lists their keys.
     */
    public static List<AspectController> aspectControllers(ComponentContext componentContext) {
        // Matches every binding whose class is AspectController or a subclass of it, whatever its
        // tag; no match gives an empty list.
        List<BindingKey> keys = componentContext.keysMatching(new TypeMatchPredicate(Reflection.getOrCreateKotlinClass(AspectController.class)));
        ArrayList<AspectController> controllers = new ArrayList<>();
        for (BindingKey key : keys) {
            // Resolving with the key's own class and tag returns the exact binding that matched,
            // so two controllers bound under different tags both appear.
            controllers.add((AspectController) e0_2.g(componentContext.resolve(key.klass, key.tag, new FactoryDefinition(new Object[0]))));
        }
        return controllers;
    }

    /**
     * Builds the services startup: the manager bound as LocationSource, the app-enabled flow (the
     * IP location service's), every aspect controller and the configuration holder.
     */
    public static final class StartupCoroutineProvider implements Function2<ComponentContext, FactoryDefinition, ServicesStartupCoroutine> {
        @Override
        public ServicesStartupCoroutine invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // The LocationSource binding is cast to ConcreteServiceManager, so whatever is bound
            // there must be one or this throws ClassCastException.
            ConcreteServiceManager manager = (ConcreteServiceManager) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            FlowProvider appEnabled = (FlowProvider) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(FlowProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            // Resolved untagged, the same binding ServiceManagerProvider uses, so both reach the
            // holder defined under SINGLETON.
            ServicesConfigurationHolder holder = (ServicesConfigurationHolder) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            // The controllers list is gathered anew on each invocation.
            return new ServicesStartupCoroutine(manager, appEnabled, aspectControllers(componentContext), holder);
        }
    }

    /**
     * Creates a new ServicesConfigurationHolder on every invocation, ignoring the definition
     * parameters.
     */
    public static final class ConfigurationHolderProvider implements Function2<ComponentContext, FactoryDefinition, ServicesConfigurationHolder> {
        public ConfigurationHolderProvider() {
        }

        @Override
        public ServicesConfigurationHolder invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            int instanceId = ConfigurationHolderFactory.INSTANCE_ID;
            return new ServicesConfigurationHolder();
        }
    }

    /**
     * Function reference to the ServicesConfigurationHolder constructor, arity 0; invoke builds a
     * new holder.
     */
    public static final class ConfigurationHolderFactory extends FunctionReferenceImpl implements Function0 {

        // Read by the registrations so that this class gets initialized.
        public static final int INSTANCE_ID;

        static {
            INSTANCE_ID = 0;
            new ConfigurationHolderFactory(0, ServicesConfigurationHolder.class, "<init>", "<init>()V", 0);
        }

        public ConfigurationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }


        @Override
        public final ServicesConfigurationHolder invoke() {
            return new ServicesConfigurationHolder();
        }
    }

    /**
     * Resolves the configuration holder and hands it to ServiceManagerFactory.INSTANCE, which
     * constructs the ServiceManager.
     */
    public static final class ServiceManagerProvider implements Function2<ComponentContext, FactoryDefinition, ServiceManager> {
        public ServiceManagerProvider() {
        }

        @Override
        public ServiceManager invoke(ComponentContext componentContext, FactoryDefinition factoryDefinition) {
            Intrinsics.checkNotNullParameter(componentContext, "<this>");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            ServiceManagerFactory managerFactory = ServiceManagerFactory.INSTANCE;
            ServicesConfigurationHolder servicesConfigurationHolder = (ServicesConfigurationHolder) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
            return managerFactory.invoke(servicesConfigurationHolder);
        }
    }

    /**
     * Function reference to the one-argument ServiceManager constructor; the shared INSTANCE is
     * what ServiceManagerProvider calls.
     */
    public static final class ServiceManagerFactory extends FunctionReferenceImpl implements Function1 {

        public static final ServiceManagerFactory INSTANCE = new ServiceManagerFactory(1, ServiceManager.class, "<init>", "<init>(Lcom/allevan/core/services/manager/ServicesConfigurationHolder;)V", 0);

        public ServiceManagerFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }


        @Override
        public final Object invoke(Object holder) {
            // The untyped entry point casts and delegates, so a non-holder argument throws
            // ClassCastException and a null one is rejected by the typed overload.
            return invoke((ServicesConfigurationHolder) holder);
        }

        public final ServiceManager invoke(ServicesConfigurationHolder servicesConfigurationHolder) {
            Intrinsics.checkNotNullParameter(servicesConfigurationHolder, "p0");
            return new ServiceManager(servicesConfigurationHolder);
        }
    }

    /**
     * Key filter for aspectControllers: accepts a binding when its class is the expected class or
     * one of its subtypes, and ignores the tag.
     */
    public static final class TypeMatchPredicate implements Function1<BindingKey, Boolean> {
        public final KClass expectedKey;

        public TypeMatchPredicate(KClass classKey) {
            this.expectedKey = classKey;
        }

        @Override
        public Boolean invoke(BindingKey bindingKey) {
            Intrinsics.checkNotNullParameter(bindingKey, "key");
            // For example, a key whose class implements AspectController passes, as does a key for
            // AspectController itself.
            KClass classKey = bindingKey.klass;
            // Equality is the fallback when the subclass test does not match.
            return KClasses.isSubclassOf(classKey, this.expectedKey) || Intrinsics.areEqual(classKey, this.expectedKey);
        }
    }
}
