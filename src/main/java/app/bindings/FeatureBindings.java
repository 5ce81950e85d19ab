/*
 * Builds one object per call for a dependency container. invoke casts its receiver to a
 * ComponentContext and branches on the variant fixed by the constructor. It resolves each needed
 * dependency from that context by its Kotlin class, with Unit as the qualifier and an empty
 * FactoryDefinition, and returns a new instance. Every throwable raised inside invoke goes through
 * rethrow, which throws it again unchanged, so checked exceptions reach the caller neither wrapped
 * nor declared.
 */
package app.bindings;

import kotlin.reflect.KClass;
import di.ComponentProvider;
import com.allevan.lorroren.interests.IsAnInterestCondition;
import database.EventDatabaseSource;
import event.stage.repository.StageRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorageResolver;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.iplocation.IPLocationRestrictedAreaCondition;
import kotlin.Unit;
import iplocation.FlowProvider;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import tags.ProjectTagProvider;
import app.remotestate.RemoteStateDispatcher;
import app.signing.SignatureGenerator;
import coroutines.CoroutineContexts;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import secrets.MissingSecretException;
import app.secrets.SecretsStore;
import calrerel.member.ConcreteCalrerelMemberRepository;
import app.maps3.MapsRepository;
import app.maps2.FavoritesRepository;

/**
 * One factory class serves several bindings; the variant fixed at construction picks the object
 * invoke returns. The build has variant 0 (the Calrerel member repository), variant 1 (MapsModule's "MyLocations" favourites), variant 2 (a
 * FileStore without a context), variant 3 (the is-an-interest condition), variant 5 (the IP location restricted area condition) and variant 6 (EventModule's stage repository); the others
 * are in FeatureBindingsUnusedKinds.
 */
public final class FeatureBindings implements BindingFactory {
    /**
     * Final, so an instance builds the same kind of object on every call; a value no case matches,
     * 6 among them, falls to the default branch.
     */
    public final int variant;

    public FeatureBindings(int variant) {
        this.variant = variant;
    }

    /**
     * The casts run before the switch, so a receiver that is not a ComponentContext fails with
     * ClassCastException whatever the variant; each branch checks parameters for null but none
     * reads it.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        try {
            int variant = this.variant;
            ComponentContext context = (ComponentContext) receiver;
            FactoryDefinition params = (FactoryDefinition) parameters;
            switch (variant) {
                case 5: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Both dependencies are resolved now, while variants 1 and 3 hand over a
                    // ComponentProvider built from the context and class key instead of a resolved
                    // storage.
                    LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    FlowProvider flowProvider = (FlowProvider) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FlowProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    return new IPLocationRestrictedAreaCondition(storage, flowProvider);
                }
                case 0: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // The secret is checked before any other dependency is resolved, so a missing
                    // "calrerelApi" entry fails fast with MissingSecretException and nothing else
                    // gets built.
                    String secret = ((SecretsStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(SecretsStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).secrets.get("calrerelApi");
                    if (secret == null) {
                        throw new MissingSecretException("calrerelApi secret missing", null);
                    }
                    CalrerelApi api = (CalrerelApi) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(CalrerelApi.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    SignatureGenerator signatureGenerator = (SignatureGenerator) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    RemoteStateDispatcher dispatcher = (RemoteStateDispatcher) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    // A fresh scope on the IO dispatcher is made on every call, so repositories
                    // built here never share one scope and none comes from the context.
                    CoroutineScope scope = CoroutineContexts.scopeOf(Dispatchers.getIO());
                    LocalStorageResolver storage = (LocalStorageResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    // The secret string itself, not the SecretsStore, goes in third place, between
                    // the signature generator and the dispatcher.
                    return new ConcreteCalrerelMemberRepository(api, signatureGenerator, secret, dispatcher, scope, storage);
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    RemoteStateDispatcher dispatcher = (RemoteStateDispatcher) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    KClass storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                    // The storage is not resolved here; FavoritesRepository gets a provider built
                    // from the class key, the context and Unit.
                    ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                    MapsRepository stateSource = (MapsRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    return new FavoritesRepository(dispatcher, storage, stateSource);
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindCondition");
                    Intrinsics.checkNotNullParameter(params, "it");
                    KClass storageKey = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
                    ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(storageKey, context, Unit.INSTANCE);
                    return new IsAnInterestCondition(storage);
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    // Nothing is resolved from the context; the tag is assigned straight to the
                    // field after construction, so each call returns a new provider with the same
                    // fixed tag.
                    ProjectTagProvider provider = new ProjectTagProvider();
                    provider.projectTag = "defaultProjectTag";
                    return provider;
                }
                default: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    EventDatabaseSource apiConfig = (EventDatabaseSource) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(EventDatabaseSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                    // The IO dispatcher goes in as is, not wrapped in a scope as in variant 0.
                    return new StageRepository(apiConfig, Dispatchers.getIO());
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, but its RuntimeException return type lets this throw
            // statement meet Java's rule that every path returns or throws; the original
            // throwable, not a wrapper, is what propagates.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and T is inferred as
        // RuntimeException at the call site, which is why no throws clause is needed there.
        throw (T) thrown;
    }
}
