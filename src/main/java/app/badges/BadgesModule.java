/*
 * Registers the badges feature's bindings with a dependency registrar and builds the badges view
 * model from a resolved repository. register gives the host provider factories for the repository,
 * a String qualified by "badges", the API service and the store, then adds a feature entry under
 * the initializer's key. Last, it binds ViewModel under the BadgesViewModel.class qualifier. That
 * binding chains ViewModelBinder to BadgeRepositoryProvider, which resolves BadgesRepository from
 * the calling context and passes it to BadgeRepositoryFactory to construct the view model.
 */
package app.badges;

import functions.BindingFactory;
import kotlin.jvm.functions.Function1;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

import app.di.container.ComponentScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.badges2.BadgesApiService;
import app.badges2.BadgeStore;
import app.badges2.BadgesRepository;

import app.bindings.MainBindings;
import app.bindings.ServiceBindings;
import app.bindings.ServiceBindings2;

import app.di.bindings.BindingFactory2;
import app.di.bindings.BindingFactory3;

import app.di2.Assembly;

import app.installation.ServiceHelper;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.e0_2;

import com.allevan.pelvalia.badges.initializer.BadgesInitializer;

import java.util.Arrays;

import kotlin.Unit;

public final class BadgesModule implements Assembly {
    public static final Companion Companion = new Companion();

    /**
     * Function reference to the BadgesViewModel constructor that takes a repository, used through
     * its shared INSTANCE.
     */
    public static final class BadgeRepositoryFactory extends FunctionReferenceImpl implements Function1 {
        public static final BadgeRepositoryFactory INSTANCE = new BadgeRepositoryFactory(1, BadgesViewModel.class, "<init>", "<init>(Lcom/allevan/pelvalia/badges/data/BadgesRepository;)V", 0);
        public BadgeRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
            super(i, cls, str, str2, i2);
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast and then null-checked before construction, so a wrong type
            // throws ClassCastException and null is rejected.
            BadgesRepository badgesRepository = (BadgesRepository)obj;
            Intrinsics.checkNotNullParameter(badgesRepository, "p0");
            return new BadgesViewModel(badgesRepository);
        }
    }

    /**
     * Binding that resolves a BadgesRepository from the given context under the Unit qualifier and
     * feeds it to BadgeRepositoryFactory.
     */
    public static final class BadgeRepositoryProvider implements BindingFactory {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext)obj;
            FactoryDefinition factoryDefinition = (FactoryDefinition)obj2;
            Intrinsics.checkNotNullParameter((Object)componentContext, "<this>");
            Intrinsics.checkNotNullParameter((Object)factoryDefinition, "it");
            BadgeRepositoryFactory badgeRepositoryFactory = BadgesModule.BadgeRepositoryFactory.INSTANCE;
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The incoming FactoryDefinition is only null-checked; resolution uses a fresh one
            // built from an empty argument array.
            return badgeRepositoryFactory.invoke(e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(BadgesRepository.class), unit, new FactoryDefinition(Arrays.copyOf(args, 0)))));
        }
    }

    public static final class Companion {
    }

    /**
     * Provider adapter for the ViewModel binding: it forwards the context and parameters unchanged
     * to the wrapped provider and casts the result to ViewModel.
     */
    public static final class ViewModelBinder implements BindingFactory {
        public final BindingFactory provider;

        public ViewModelBinder(BadgeRepositoryProvider badgeRepositoryProvider) {
            this.provider = badgeRepositoryProvider;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ComponentContext componentContext = (ComponentContext)obj;
            FactoryDefinition factoryDefinition = (FactoryDefinition)obj2;
            Intrinsics.checkNotNullParameter((Object)componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter((Object)factoryDefinition, "params");
            return (ViewModel)provider.invoke(componentContext, factoryDefinition);
        }
    }

    /**
     * Each provide call pairs a requested class with a scope, a qualifier and a factory; the
     * ViewModel binding is qualified by BadgesViewModel.class, where most others use Unit.
     */
    @Override
    public final void register(AutomationHost automationHost) {
        Intrinsics.checkNotNullParameter(automationHost, "registrar");
        automationHost.provide(Reflection.getOrCreateKotlinClass(BadgesRepository.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingFactory2(3));
        automationHost.provide(Reflection.getOrCreateKotlinClass(String.class), ComponentScope.PROVIDER, "badges", new BindingFactory3(4));
        automationHost.provide(Reflection.getOrCreateKotlinClass(BadgesApiService.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ServiceBindings(3));
        automationHost.provide(Reflection.getOrCreateKotlinClass(BadgeStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, new MainBindings(2));
        BadgesInitializer.Companion.getClass();
        ServiceHelper.registerFeature(automationHost, BadgesInitializer.FEATURE_KEY, new ServiceBindings2(2));
        BadgesModule.BadgeRepositoryFactory badgeRepositoryFactory = BadgesModule.BadgeRepositoryFactory.INSTANCE;
        BadgesModule.BadgeRepositoryFactory badgeRepositoryFactory2 = BadgesModule.BadgeRepositoryFactory.INSTANCE;
        BadgeRepositoryProvider badgeRepositoryProvider = new BadgeRepositoryProvider();
        // The repository is not looked up here; BadgeRepositoryProvider resolves it only when the
        // binder is invoked.
        automationHost.provide(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, BadgesViewModel.class, new ViewModelBinder(badgeRepositoryProvider));
    }

    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }
}
