/*
 * Its invoke serves as a lazy value's loader: each call resolves a TextTranslator from the stored
 * context under the stored qualifier, with the stored parameters, and returns what that lookup
 * yields.
 */
package lazyresolve;

import app.translation.TextTranslator;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

/**
 * Lazy lookup in the given context, resolved when a lazy value first asks for it; kind 1 gives the
 * TextTranslator.
 */
public final class LazyResolver implements Function0 {
    public final ComponentContext context;
    public final Object qualifier;
    public final Object[] parameters;
    public final int kind;

    /**
     * The arguments are kept as given; the parameter array is copied only when invoke runs.
     */
    public LazyResolver(ComponentContext context, Object qualifier, Object[] parameters, int kind) {
        this.context = context;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call wraps a new copy of the parameters in the FactoryDefinition, so the definition
        // never shares the stored array.
        return e0_2.g(this.context.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
    }
}
