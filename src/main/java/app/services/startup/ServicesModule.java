package app.services.startup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di.container.BindingKey;
import app.di.container.ComponentScope;

import app.di2.Assembly;

import com.google.android.gms.internal.measurement.e0_2;

import factories.IndexedFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import reflect.KClass;

import reflectutil.KeyMatcher;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Dependency module that binds the location source, the configuration holder and the service
 * manager.
 */
public final class ServicesModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Intrinsics.checkNotNullParameter(componentContext, "resolver");
        // Resolving LocationSource here makes its absence fail when dependencies are resolved, not
        // on first use.
        e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }

    @Override
    public final void register(AutomationHost automationHost) {
        Intrinsics.checkNotNullParameter(automationHost, "registrar");
        KClass classKey = Reflection.getOrCreateKotlinClass(LocationSource.class);
        ComponentScope componentScope = ComponentScope.SINGLETON;
        // LocationSource is bound as a singleton, built by indexed factory 5.
        automationHost.define(classKey, componentScope, Unit.INSTANCE, new IndexedFactory(5));

        // Reading this constant forces ConfigurationHolderFactory's static initializer to run.
        int instanceId = ConfigurationHolderFactory.INSTANCE_ID;
        KClass k = Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class);
        ConfigurationHolderProvider configurationHolderProvider = new ConfigurationHolderProvider();
        // The configuration holder shares the singleton scope, so every manager built here gets
        // the same holder.
        automationHost.define(k, componentScope, Unit.INSTANCE, configurationHolderProvider);

        ServiceManagerFactory serviceManagerFactory = ServiceManagerFactory.INSTANCE;
        KClass k2 = Reflection.getOrCreateKotlinClass(ServiceManager.class);
        ComponentScope componentScope2 = ComponentScope.PROVIDER;
        ServiceManagerProvider serviceManagerProvider = new ServiceManagerProvider();
        // The manager is bound per request (PROVIDER) under the "recipe" qualifier, so each
        // resolution builds a new ServiceManager around the shared holder.
        automationHost.define(k2, componentScope2, "recipe", serviceManagerProvider);
    }

    /**
     * Builds a new, empty configuration holder; the container's scope decides how often it runs.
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
     * Function reference to the ServicesConfigurationHolder no-argument constructor.
     */
    public static final class ConfigurationHolderFactory extends FunctionReferenceImpl implements Function0<ServicesConfigurationHolder> {

        // Read by the registrations so that this class gets initialized.
        public static final int INSTANCE_ID;

        static {
            INSTANCE_ID = 0;
            // The instance built here is never stored; only the class initialization it triggers
            // has an effect.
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
     * Resolves the singleton holder from the container and wraps it in a new ServiceManager.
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
     * Function reference to the ServiceManager constructor taking a configuration holder.
     */
    public static final class ServiceManagerFactory extends FunctionReferenceImpl implements Function1<ServicesConfigurationHolder, ServiceManager> {

        public static final ServiceManagerFactory INSTANCE = new ServiceManagerFactory(1, ServiceManager.class, "<init>", "<init>(Lcom/allevan/core/services/manager/ServicesConfigurationHolder;)V", 0);

        public ServiceManagerFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }


        @Override
        public final ServiceManager invoke(ServicesConfigurationHolder servicesConfigurationHolder) {
            Intrinsics.checkNotNullParameter(servicesConfigurationHolder, "p0");
            return new ServiceManager(servicesConfigurationHolder);
        }
    }

    /**
     * Matches a binding key against a fixed type, either through KeyMatcher or by plain equality.
     */
    public static final class TypeMatchPredicate implements Function1<BindingKey, Boolean> {
        public final KClass expectedKey;

        public TypeMatchPredicate(KClass classKey) {
            this.expectedKey = classKey;
        }

        @Override
        public Boolean invoke(BindingKey bindingKey) {
            Intrinsics.checkNotNullParameter(bindingKey, "key");
            KClass classKey = bindingKey.type;
            // Equality is the fallback when KeyMatcher does not match.
            return KeyMatcher.matches(classKey, this.expectedKey) || Intrinsics.areEqual(classKey, this.expectedKey);
        }
    }
}
