/*
 * Registers four singleton bindings with the registrar, each keyed by a Kotlin class and built by
 * a factory. The ContentStore factory needs nothing. The FirebaseProvider factory resolves a
 * ContentRepository from the component context and wraps it, and the FirebaseMetricsProvider
 * factory resolves that FirebaseProvider in the same way. Nested function-reference classes make
 * the constructor calls, and a separate predicate matches binding keys against a target class.
 */
package app.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.content3.ContentRepository;
import metrics.ContentStore;
import registry.AutomationHost;
import registry.FactoryDefinition;
import app.di.container.BindingKey;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.di2.ServiceLambda;
import functions.BindingFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.matching.KeyMatcher;
import app.metrics.FirebaseMetricsProvider;
import app.metrics.FirebaseProvider;
import kotlin.reflect.KClass;
import scope.ComponentContext;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;
import kotlin.Unit;

public final class ServiceModule implements Assembly {
    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ServiceLambda verbose = new ServiceLambda(1);

        // Unit is the qualifier for all four bindings, and the factories use the same Unit key
        // when they resolve their dependencies.
        Unit whenever = Unit.INSTANCE;


        // This is metrics.ContentRepository, which is a different type from the imported
        // app.content3.ContentRepository that the FirebaseProvider factory resolves.
        KClass frameworkHost = Reflection.getOrCreateKotlinClass(metrics.ContentRepository.class);

        ComponentScope singleton = ComponentScope.SINGLETON;

        registrar.bind(frameworkHost, singleton, whenever, verbose);

        // reading the reference instances initialises their classes
        int storeRef = ContentFactoryRef.instance;
        int storeRefAgain = ContentFactoryRef.instance;

        ContentFactoryLambda tag = new ContentFactoryLambda();

        KClass rest = Reflection.getOrCreateKotlinClass(ContentStore.class);

        // ContentStore binding, whose factory builds a store with no dependencies.
        registrar.bind(rest, singleton, whenever, tag);

        ContentManagerRef managerRef = ContentManagerRef.instance;
        ContentManagerRef managerRefAgain = ContentManagerRef.instance;

        ContentManagerLambda webView = new ContentManagerLambda();
        KClass stop = Reflection.getOrCreateKotlinClass(FirebaseProvider.class);

        // FirebaseProvider binding; its factory looks up a ContentRepository in the context when
        // it runs, not at registration.
        registrar.bind(stop, singleton, whenever, webView);

        FirebaseProviderRef providerRef = FirebaseProviderRef.instance;
        FirebaseProviderRef providerRefAgain = FirebaseProviderRef.instance;

        FirebaseProviderLambda intervalMillis = new FirebaseProviderLambda();
        KClass stopLocked = Reflection.getOrCreateKotlinClass(FirebaseMetricsProvider.class);

        // FirebaseMetricsProvider binding, whose factory resolves the FirebaseProvider bound just
        // above.
        registrar.bind(stopLocked, singleton, whenever, intervalMillis);

    }

    @Override
    public final void resolveDependencies(ComponentContext otherwise) {
        // Dependency resolution goes entirely through the Assembly default with the given context.
        Assembly.Defaults.resolveDefault(otherwise);

    }

    /**
     * Function reference to the no-argument ContentStore constructor; invoke builds a new store on
     * each call. instance is an int set to 0, and reading it runs the static initialiser.
     */
    public static final class ContentFactoryRef extends FunctionReferenceImpl implements Function0 {

        public static final int instance;

        static {
            instance = 0;
            new ContentFactoryRef(0, ContentStore.class, "<init>", "<init>()V", 0);
        }

        public ContentFactoryRef(int arrayLikeToList, Class polyfill, String ms, String platformUserAgent, int method) {

            super(arrayLikeToList, polyfill, ms, platformUserAgent, method);

        }

        private Object create() {

            return new ContentStore();

        }

        @Override
        public final Object invoke() {

            return this.create();

        }
    }

    /**
     * Function reference to the FirebaseProvider constructor that takes one content repository.
     * instance is a single shared reference built when the class loads.
     */
    public static final class ContentManagerRef extends FunctionReferenceImpl implements Function1 {

        public static final ContentManagerRef instance =

                new ContentManagerRef(1, FirebaseProvider.class, "<init>", "<init>(Lcom/allevan/core/content/manager/ContentManager;)V", 0);

        public ContentManagerRef(int arrayLikeToList, Class polyfill, String ms, String platformUserAgent, int method) {

            super(arrayLikeToList, polyfill, ms, platformUserAgent, method);

        }

        private Object create(ContentRepository manager) {

            // Rejects a null repository before the provider is constructed.
            Intrinsics.checkNotNullParameter(manager, "p0");

            return new FirebaseProvider(manager);

        }

        @Override
        public final Object invoke(Object otherwise) {

            // The argument is cast to ContentRepository, so a value of another type throws
            // ClassCastException.
            return this.create((ContentRepository) otherwise);

        }
    }

    /**
     * Same pattern as ContentManagerRef, but it builds a FirebaseMetricsProvider around a
     * FirebaseProvider.
     */
    public static final class FirebaseProviderRef extends FunctionReferenceImpl implements Function1 {

        public static final FirebaseProviderRef instance =

                new FirebaseProviderRef(1, FirebaseMetricsProvider.class, "<init>", "<init>(Lcom/allevan/core/metrics/provider/FirebaseProvider;)V", 0);

        public FirebaseProviderRef(int arrayLikeToList, Class polyfill, String ms, String platformUserAgent, int method) {

            super(arrayLikeToList, polyfill, ms, platformUserAgent, method);

        }

        private Object create(FirebaseProvider provider) {

            Intrinsics.checkNotNullParameter(provider, "p0");

            return new FirebaseMetricsProvider(provider);

        }

        @Override
        public final Object invoke(Object otherwise) {

            return this.create((FirebaseProvider) otherwise);

        }
    }

    /**
     * Factory for the ContentStore binding. The context and definition are only null-checked, and
     * each call returns a new ContentStore.
     */
    public static final class ContentFactoryLambda implements BindingFactory {

        @Override
        public final Object invoke(Object fileName, Object kind) {

            Intrinsics.checkNotNullParameter((ComponentContext) fileName, "<this>");

            Intrinsics.checkNotNullParameter((FactoryDefinition) kind, "it");

            int instance = ContentFactoryRef.instance;

            return new ContentStore();

        }
    }

    /**
     * Factory for the FirebaseProvider binding. It resolves the repository from the context and
     * hands it to the shared constructor reference.
     */
    public static final class ContentManagerLambda implements BindingFactory {

        @Override
        public final Object invoke(Object fileName, Object kind) {

            ComponentContext context = (ComponentContext) fileName;

            FactoryDefinition definition = (FactoryDefinition) kind;

            Intrinsics.checkNotNullParameter(context, "<this>");

            Intrinsics.checkNotNullParameter(definition, "it");

            ContentManagerRef keyFactory = ContentManagerRef.instance;

            // The empty argument array gives a FactoryDefinition with no parameters for the
            // lookup.
            Object[] args = new Object[0];

            Unit key = Unit.INSTANCE;

            KClass classKey = Reflection.getOrCreateKotlinClass(ContentRepository.class);

            FactoryDefinition parameters = new FactoryDefinition(Arrays.copyOf(args, args.length));

            // Looks up the ContentRepository by its class and the Unit qualifier.
            Object resolved = context.get(classKey, key, parameters);

            // The resolved value passes through e0_2.g before the reference's invoke casts it and
            // calls the constructor.
            return keyFactory.invoke(e0_2.g(resolved));

        }
    }

    /**
     * Factory for the FirebaseMetricsProvider binding. It resolves FirebaseProvider with the same
     * empty parameters and Unit qualifier.
     */
    public static final class FirebaseProviderLambda implements BindingFactory {

        @Override
        public final Object invoke(Object fileName, Object kind) {

            ComponentContext context = (ComponentContext) fileName;

            FactoryDefinition definition = (FactoryDefinition) kind;

            Intrinsics.checkNotNullParameter(context, "<this>");

            Intrinsics.checkNotNullParameter(definition, "it");

            FirebaseProviderRef keyFactory = FirebaseProviderRef.instance;

            Object[] args = new Object[0];

            Unit key = Unit.INSTANCE;

            KClass classKey = Reflection.getOrCreateKotlinClass(FirebaseProvider.class);

            FactoryDefinition parameters = new FactoryDefinition(Arrays.copyOf(args, args.length));

            // Resolution happens on every call of this factory; the FirebaseProvider binding must
            // be available in the context by then.
            Object resolved = context.get(classKey, key, parameters);

            return keyFactory.invoke(e0_2.g(resolved));

        }
    }

    /**
     * Predicate over binding keys that holds a target class and reports whether a key's class
     * corresponds to it.
     */
    public static final class KeyMatchPredicate implements Function1 {

        public final KClass target;

        public KeyMatchPredicate(KClass target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object otherwise) {

            BindingKey key = (BindingKey) otherwise;

            Intrinsics.checkNotNullParameter(key, "key");

            KClass klass = key.klass;

            KClass target = this.target;

            // The equality check runs only when KeyMatcher.matches returns false. For example, a
            // key whose class is ContentStore still matches a ContentStore target by equality even
            // if KeyMatcher rejects it.
            return KeyMatcher.matches(klass, target) || Intrinsics.areEqual(klass, target);

        }
    }
}
