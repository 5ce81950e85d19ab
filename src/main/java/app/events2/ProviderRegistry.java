/*
 * Exposes a lazily built registry from SerializerSupplier(2), built on its first getValue; loading
 * the class also creates two other lazy values.
 */
package app.events2;

import app.filtering.AnalyticsSupplier;
import app.filtering.SerializerSupplier;

import app.tabbar.TabBarDescriptors;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ProviderRegistry {

    @NotNull
    public static final Lazy registry = LazyKt.lazy(new SerializerSupplier(2));

    static {
        // Created but never kept.
        LazyKt.lazy(new AnalyticsSupplier(2));
        LazyKt.lazy(new TabBarDescriptors(2));
    }
}
