/*
 * Bundles a class, a tag and a graph so a dependency can be fetched later. get resolves through
 * the graph each time with that call's arguments, and invoke and the static forms all end in get.
 */
package di;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * A dependency resolved only when it is asked for: each get resolves the type and tag again, so the
 * binding's own scope decides whether the instance is new or shared.
 */
public final class ComponentProvider<T> {
    public final KClass<T> klass;
    public final ComponentContext context;
    public final Object tag;

    /**
     * A null for any argument throws at once, so get never resolves against a null class, graph or
     * tag.
     */
    public ComponentProvider(KClass<T> klass, ComponentContext context, Object tag) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.klass = klass;
        this.context = context;
        this.tag = tag;
    }

    public final T get(Object... args) {
        // A fresh FactoryDefinition wraps this call's args, so arguments never carry over between
        // calls.
        return (T) e0_2.g(this.context.resolve(this.klass, this.tag, new FactoryDefinition(args)));
    }

    // the name Kotlin callers call the provider by (provider())
    public final T invoke(Object... args) {
        return get(args);
    }

    // the names callers use for get
    public static <T> T provide(ComponentProvider<T> provider, Object... args) { return provider.get(args); }
    public static <T> T resolve(ComponentProvider<T> provider, Object... args) { return provider.get(args); }
    public static <T> T a(ComponentProvider<T> provider, Object... args) { return provider.get(args); }
    public static <T> T get(ComponentProvider<T> provider, Object... args) { return provider.get(args); }
}
