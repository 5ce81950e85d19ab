/*
 * Lazily resolves a TextTranslator from the registry under the qualifier key, wrapping a fresh
 * copy of args in a FactoryDefinition on each call. The resolved value is returned through e0_2.g.
 */
package app.buttonwidget;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

import app.translation.TextTranslator;

// Deferred lookup of a TextTranslator from the component registry, passing a copy of the arguments.
public final class ServiceThunk implements Function0 {
    public final int kind;

    public final ComponentContext registry;

    public final Object key;

    public final Object[] args;

    /**
     * The qualifier is typed as Unit here, though it is stored as Object.
     */
    public ServiceThunk(ComponentContext registry, Unit key, Object[] args, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        // Both branches resolve the same class with the same key and arguments, so kind has no
        // effect on the result.
        switch (kind) {
        case 0: {
            Object[] args = this.args;
            // args is read at call time; a null array throws at args.length. The copy keeps later
            // writes into the caller's slots out of this definition.
            Object translator = e0_2.g(registry.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), key, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return translator;
        }
        default: {
            Object[] args = this.args;
            Object translator = e0_2.g(registry.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), key, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return translator;
        }
        }
    }
}
