package app.di2;

import registry.AutomationHost;
import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interface for modular dependency assembly components.
 *
 * An Assembly encapsulates a set of related service registrations and
 * contributes bindings to the container.
 */
public interface Assembly {
    /**
     * Performs additional dependency resolution.
     *
     * @param resolver The component context for resolving services.
     */
    void resolveDependencies(ComponentContext resolver);

    /**
     * Registers bindings for services provided by this assembly.
     *
     * Implementations call {@code registrar.bind()} for each service
     * this assembly provides.
     *
     * @param registrar The registrar that receives the bindings.
     */
    void register(AutomationHost registrar);

    /**
     * Default implementations for {@link Assembly} methods.
     */
    public static final class Defaults {
        /**
         * Default no-op implementation of dependency resolution.
         *
         * @param resolver The component context (unused).
         */
        public static void resolveDefault(ComponentContext resolver) {
            // A null resolver throws here, even though the default does nothing else.
            Intrinsics.checkNotNullParameter(resolver, "resolver");
        }
    }

    /**
     * The default methods under the name Kotlin gives its interface defaults.
     */
    public static final class DefaultImpls {
        public static void resolveDependencies(ComponentContext resolver) {
            Defaults.resolveDefault(resolver);
        }
    }
}
