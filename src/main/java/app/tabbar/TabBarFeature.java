/*
 * Wires the tab bar into the dependency container. register adds the tab bar navigation feature
 * under TabBarNavigation.KEY, then declares a ViewModel provider backed by ViewModelDefinition,
 * then binds one MappedMetadataService. When a view model is requested, ViewModelDefinition
 * resolves a FeatureResolver, a ConditionSetEvaluator and the MappedMetadataService from the
 * context. It hands them to FragmentFactory, which calls the TabBarViewModel constructor.
 */
package app.tabbar;

import kotlin.Unit;
import app.bindings.Binding;
import app.conditions.ConditionSetEvaluator;
import registry.AutomationHost;
import registry.FactoryDefinition;
import app.di2.Assembly;
import features.FeatureResolver;
import functions.BindingFactory;
import kotlin.jvm.functions.Function3;
import app.installation.ServiceHelper;
import app.di.container.ComponentScope;
import app.metrics.MappedMetadataService;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import app.tabbar3.TabBarViewModel;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import java.util.Arrays;

/** Registers the tab bar feature and the binding of its view model. */
public final class TabBarFeature implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext context) {
        // Uses the Assembly default resolution; this assembly adds no dependency resolution of its
        // own.
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // Rejects a null registrar before anything is registered.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FeatureKey key = TabBarNavigation.KEY;
        ServiceHelper.registerFeature(
            registrar,
            key,
            new NavigationFactory()
        );
        ViewModelDefinition definition = new ViewModelDefinition();
        // The definition is wrapped as a BindingFactory. Its dependencies are resolved only when
        // the binding is asked for an instance, not at registration.
        Binding binding = new Binding((BindingFactory) definition);
        // Declared as a PROVIDER against the ViewModel class key, with TabBarViewModel as the produced
        // type; the binding builds a new instance per request.
        registrar.declare(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            ComponentScope.PROVIDER,
            TabBarViewModel.class,
            binding
        );
        // The analytics metadata the view model writes the current tab to; one for the app.
        registrar.bind(Reflection.getOrCreateKotlinClass(MappedMetadataService.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, parameters) -> new MappedMetadataService());
    }

    /** Reference to the TabBarViewModel constructor. */
    public static final class FragmentFactory extends FunctionReferenceImpl implements Function3 {
        public static final FragmentFactory INSTANCE = new FragmentFactory();

        public FragmentFactory() {
            // Describes an arity-3 reference to the TabBarViewModel constructor by its JVM name
            // and descriptor.
            super(
                3,
                TabBarViewModel.class,
                "<init>",
                "<init>(" +
                        "Lcom/allevan/lorroren/navigation/feature/FeatureResolver;" +
                        "Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;" +
                        "Lcom/allevan/core/metrics/service/MappedMetadataService;" +
                ")V",
                0
            );
        }

        @Override
        public final Object invoke(Object p0, Object p1, Object p2) {
            // Arguments arrive as Object in constructor order. A wrong type fails its cast with
            // ClassCastException before the null checks run, and a null argument is rejected by
            // checkNotNullParameter.
            FeatureResolver resolver = (FeatureResolver) p0;
            ConditionSetEvaluator checker = (ConditionSetEvaluator) p1;
            MappedMetadataService metadataService = (MappedMetadataService) p2;
            Intrinsics.checkNotNullParameter(resolver, "p0");
            Intrinsics.checkNotNullParameter(checker, "p1");
            Intrinsics.checkNotNullParameter(metadataService, "p2");
            return new TabBarViewModel(resolver, checker, metadataService);
        }
    }

    /** Creates the tab bar navigation feature. */
    public static final class NavigationFactory implements BindingFactory {
        @Override
        public final Object create(Object scope, Object parameters) {
            // Ignores scope and parameters and returns a new TabBarNavigation on every call.
            return new TabBarNavigation();
        }
    }

    /** Resolves the view model's dependencies and builds it through the constructor reference. */
    public static final class ViewModelDefinition implements BindingFactory {
        @Override
        public final Object create(Object scope, Object parameters) {
            ComponentContext context = (ComponentContext) scope;
            FragmentFactory factory = FragmentFactory.INSTANCE;
            Object[] noParams = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Each dependency is fetched with the Unit second argument and empty parameters, then
            // passed through e0_2.g. The three are resolved in resolver, checker, metadata order
            // to match p0, p1 and p2 of FragmentFactory.invoke; swapping them makes the casts
            // there fail.
            Object resolver = e0_2.g(context.get(Reflection.getOrCreateKotlinClass(FeatureResolver.class), unit,
                    new FactoryDefinition(Arrays.copyOf(noParams, 0))));
            Object[] noParams1 = new Object[0];
            Object checker = e0_2.g(context.get(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), unit,
                    new FactoryDefinition(Arrays.copyOf(noParams1, 0))));
            Object[] noParams2 = new Object[0];
            return factory.invoke(resolver, checker, e0_2.g(context.get(Reflection.getOrCreateKotlinClass(MappedMetadataService.class),
                    unit, new FactoryDefinition(Arrays.copyOf(noParams2, 0)))));
        }
    }
}
