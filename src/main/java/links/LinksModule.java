/*
 * Registers the link bindings with a dependency container: RecipeLinks under the string qualifier
 * "recipe", ContextLinks under "recipeOverride", a DefaultLinksState in SINGLETON scope, and a
 * DeepLinkResolver. Each provider class is a BindingFactory whose create receives the
 * ComponentContext and looks up its dependencies by KClass, using a Unit.INSTANCE qualifier and an
 * empty FactoryDefinition. It then hands them to a factory singleton that casts them, null-checks
 * them and calls the constructor. All three providers fetch DefaultLinksState from the container,
 * so that one binding is the state the link objects and the repository are built on. Lookups
 * happen inside create, never during register.
 */
package links;

import functions.BindingFactory;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.di.container.ComponentScope;

import app.di2.Assembly;

import app.translation.TextTranslator;

import kotlin.reflect.KClass;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

import recipe.ContextLinks;
import recipe.RecipeLinks;

import navigation.DeepLinkRepository;
import navigation.DeepLinkResolver;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.e0_2;

import android.content.Context;

import java.util.Arrays;

public final class LinksModule implements Assembly {
    @Override
    public void resolveDependencies(ComponentContext componentContext) {
        // Dependency resolution for this module is left wholly to Assembly's shared default;
        // nothing link-specific happens here.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public void register(AutomationHost registrar) {
        BindingFactory bindingFactory;
        // Throws NullPointerException on a null registrar before any binding is declared.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        bindingFactory = new LinksConfigurationProvider();
        KClass recipeKey = Reflection.getOrCreateKotlinClass(RecipeLinks.class);
        ComponentScope componentScope = ComponentScope.PROVIDER;
        // RecipeLinks is bound in PROVIDER scope and built by LinksConfigurationProvider from the
        // DefaultLinksState binding.
        registrar.declare(recipeKey, componentScope, "recipe", bindingFactory);
        // ContextLinks reuses the same PROVIDER scope local; its provider needs both a Context and
        // the DefaultLinksState.
        registrar.declare(Reflection.getOrCreateKotlinClass(ContextLinks.class), componentScope, "recipeOverride", new ContextLinksProvider());
        // Ignores both arguments beyond their null checks and returns a new DefaultLinksState on
        // every call; how often it runs is left to the SINGLETON scope it is declared with.
        BindingFactory bindingFactory2 = new BindingFactory() {
            @Override
            public final Object create(Object context, Object parameters) {
                ComponentContext $this$singleton = (ComponentContext) context;
                FactoryDefinition it = (FactoryDefinition) parameters;
                Intrinsics.checkNotNullParameter($this$singleton, "<this>");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DefaultLinksState();
            }
        };
        // Unit.INSTANCE fills the qualifier slot for the unqualified bindings, and every lookup in
        // the providers below passes this same value.
        Unit noQualifier = Unit.INSTANCE;
        registrar.declare(Reflection.getOrCreateKotlinClass(DefaultLinksState.class), ComponentScope.SINGLETON, noQualifier, bindingFactory2);
        // RepositoryProvider answers requests for the resolver type by building a
        // DeepLinkRepository.
        registrar.declare(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), componentScope, noQualifier, new RepositoryProvider());
    }

    /**
     * Two-argument constructor reference to ContextLinks; create expects a Context first and a
     * DefaultLinksState second.
     */
    public static final class ContextLinksFactory extends FunctionReferenceImpl implements BindingFactory {
        public static final ContextLinksFactory INSTANCE = new ContextLinksFactory(2, ContextLinks.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);

        public ContextLinksFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object create(final Object first, final Object second) {
            // The casts throw ClassCastException if the arguments arrive in the other order, and
            // the checks throw NullPointerException on a null one.
            Context context = (Context) first;
            DefaultLinksState state = (DefaultLinksState) second;
            Intrinsics.checkNotNullParameter(context, "p0");
            Intrinsics.checkNotNullParameter(state, "p1");
            return new ContextLinks(context, state);
        }
    }

    public static final class ContextLinksProvider implements BindingFactory {
        @Override
        public final Object create(final Object context, final Object parameters) {
            final ComponentContext $this$factory = (ComponentContext) context;
            final FactoryDefinition it = (FactoryDefinition) parameters;
            Intrinsics.checkNotNullParameter($this$factory, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            ContextLinksFactory contextLinksFactory = ContextLinksFactory.INSTANCE;
            Object[] args = new Object[0];
            Unit noQualifier = Unit.INSTANCE;
            // Context is looked up first and DefaultLinksState second, matching the order
            // contextLinksFactory.create casts them in; each lookup passes an empty
            // FactoryDefinition.
            Object appContext = e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args, 0))));
            Object[] args1 = new Object[0];
            return contextLinksFactory.create(appContext, e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(DefaultLinksState.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args1, 0)))));
        }
    }

    /**
     * One-argument constructor reference that turns a DefaultLinksState into a RecipeLinks; a
     * value of any other type fails the cast.
     */
    public static final class LinksConfigurationHolderFactory extends FunctionReferenceImpl implements Function1 {
        public static final LinksConfigurationHolderFactory INSTANCE = new LinksConfigurationHolderFactory(1, RecipeLinks.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);

        public LinksConfigurationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(final Object holder) {
            DefaultLinksState state = (DefaultLinksState) holder;
            Intrinsics.checkNotNullParameter(state, "p0");
            return new RecipeLinks(state);
        }

        // the name LinksConfigurationProvider calls it by
        public final Object apply(final Object holder) {
            return invoke(holder);
        }
    }

    public static final class LinksConfigurationProvider implements BindingFactory {
        @Override
        public final Object create(final Object context, final Object parameters) {
            final ComponentContext $this$factory = (ComponentContext) context;
            final FactoryDefinition it = (FactoryDefinition) parameters;
            Intrinsics.checkNotNullParameter($this$factory, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            LinksConfigurationHolderFactory linksConfigurationHolderFactory = LinksConfigurationHolderFactory.INSTANCE;
            Object[] args = new Object[0];
            Unit noQualifier = Unit.INSTANCE;
            // Only DefaultLinksState is looked up here; the incoming FactoryDefinition is
            // null-checked but not forwarded.
            return linksConfigurationHolderFactory.apply(e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(DefaultLinksState.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args, 0)))));
        }
    }

    /**
     * Four-argument constructor reference for DeepLinkRepository, taking state, translator, JSON
     * decoder and Context in that fixed positional order.
     */
    public static final class RepositoryFactory extends FunctionReferenceImpl implements Function4 {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory(4, DeepLinkRepository.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;Lcom/allevan/core/localization/service/LocalizationService;Lkotlinx/serialization/json/Json;Landroid/content/Context;)V", 0);

        public RepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(final Object first, final Object second, final Object third, final Object fourth) {
            // Each argument is cast to its expected type here, so a value of the wrong type fails
            // with ClassCastException before any null check runs.
            DefaultLinksState state = (DefaultLinksState) first;
            TextTranslator translator = (TextTranslator) second;
            Json decoder = (Json) third;
            Context context = (Context) fourth;
            Intrinsics.checkNotNullParameter(state, "p0");
            Intrinsics.checkNotNullParameter(translator, "p1");
            Intrinsics.checkNotNullParameter(decoder, "p2");
            Intrinsics.checkNotNullParameter(context, "p3");
            return new DeepLinkRepository(state, translator, decoder, context);
        }

        // the name RepositoryProvider calls it by
        public final Object apply(final Object first, final Object second, final Object third, final Object fourth) {
            return invoke(first, second, third, fourth);
        }
    }

    public static final class RepositoryProvider implements BindingFactory {
        @Override
        public final Object create(final Object context, final Object parameters) {
            final ComponentContext $this$factory = (ComponentContext) context;
            final FactoryDefinition it = (FactoryDefinition) parameters;
            Intrinsics.checkNotNullParameter($this$factory, "<this>");
            Intrinsics.checkNotNullParameter(it, "it");
            RepositoryFactory defRepositoryFactory = RepositoryFactory.INSTANCE;
            Unit noQualifier = Unit.INSTANCE;
            Object[] args = new Object[0];
            // Dependencies are resolved in the order state, TextTranslator, Json, Context, which
            // is the order invoke casts them in; swapping two lookups would fail at the cast.
            Object state = e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(DefaultLinksState.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args, 0))));
            Object[] args1 = new Object[0];
            Object translator = e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(TextTranslator.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args1, 0))));
            Object[] args2 = new Object[0];
            Object decoder = e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(Json.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args2, 0))));
            Object[] args3 = new Object[0];
            return defRepositoryFactory.apply(state, translator, decoder, e0_2.g($this$factory.get(Reflection.getOrCreateKotlinClass(Context.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args3, 0)))));
        }
    }
}
