package app.bindings;

import kotlin.jvm.internal.Intrinsics;

import functions.BindingFactory;

import registry.FactoryDefinition;

import scope.ComponentContext;

import tags.ProjectTagProvider;

/**
 * One factory class serves several bindings; the variant fixed at construction picks the object
 * invoke returns. The build has variant 2 (a FileStore without a context); the others are in
 * FeatureBindingsUnusedKinds.
 */
public final class FeatureBindings implements BindingFactory {
    public final int variant;

    public FeatureBindings(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Everything thrown while building, checked exceptions included, leaves through rethrow
        // unchanged, so callers see the original exception type.
        try {
            int variant = this.variant;
            ComponentContext context = (ComponentContext) receiver;
            FactoryDefinition params = (FactoryDefinition) parameters;
            switch (variant) {
                default: {
                    Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(params, "it");
                    ProjectTagProvider provider = new ProjectTagProvider();
                    // Every provider built here starts with the same fixed tag; any per-project
                    // tag has to be set afterwards.
                    provider.projectTag = "defaultProjectTag";
                    return provider;
                }
            }
        } catch (Throwable thrown) {
            // The return type lets this be written as a throw statement; rethrow itself never
            // returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as is without
        // wrapping.
        throw (T) thrown;
    }
}
