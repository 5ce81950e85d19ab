package app.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.content3.ContentRepository;
import app.events.EventConfigHolder;
import app.installation.LocalStorageResolver;
import app.onboarding2.OnboardingStep;
import app.solsaria.ConcreteNorriTia;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.iplocation.ConcreteIPLocationService;
import com.allevan.pelvalia.badges.initializer.BadgesInitializer;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;

import kotlin.Unit;

import config.IpLocationConfig;

import coroutines.ContextFactory;
import kotlinx.coroutines.Dispatchers;

import features.FeatureRegistry;

import functions.BindingFactory;

import iplocation.IpLocationBase;

import ota.OTAContentRepository;

import registry.FactoryDefinition;

import reflection.ClassKey;

import scope.ComponentContext;
import di.ComponentProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * One factory class serves several bindings; the variant fixed at construction picks the object
 * invoke returns, and values other than 0 to 5 fall through to the project switcher in the default
 * branch.
 */
public final class ServiceBindings2 implements BindingFactory {
    public final int variant;

    public ServiceBindings2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The receiver must be a component context and the parameters a factory definition; the
        // casts throw otherwise.
        int variant = this.variant;
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition params = (FactoryDefinition) parameters;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(params, "it");
                ClassKey storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                // Storage is handed over as a provider tied to this context, so the condition
                // resolves it lazily when it is evaluated.
                ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                return new CalrerelTicketsCondition(storage);
            }
            case 1:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // Cases 1, 2, 3 and 5 take no dependencies and return a new instance on every
                // call; sharing depends on how the binding is registered.
                return new FeatureRegistry();
            case 2:
                Intrinsics.checkNotNullParameter(context, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(params, "it");
                return new BadgesInitializer();
            case 3:
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                return new OnboardingStep();
            case 4: {
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // The companion object is read but not passed on; reading it still forces class
                // initialization of the service before it is constructed.
                Object companion = ConcreteIPLocationService.Companion;
                ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                IpLocationConfig config = (IpLocationConfig) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(IpLocationConfig.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                IpLocationBase base = (IpLocationBase) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(IpLocationBase.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The IP location service gets a fresh scope on the IO dispatcher, so its
                // background work is tied to that scope rather than to a caller.
                CoroutineScope scope = ContextFactory.createScope(Dispatchers.getIO());
                return new ConcreteIPLocationService(contentRepository, config, storage, base, scope);
            }
            case 5:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                return new EventConfigHolder();
            default: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // Both repositories are resolved eagerly; if either binding is missing, building
                // the project switcher fails.
                ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                OTAContentRepository otaContentRepository = (OTAContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                return new ConcreteNorriTia(contentRepository, otaContentRepository);
            }
        }
    }
}
