/*
 * Resolves a dependency on demand from a component context: kind 0 asks for a DeepLinkResolver and
 * every other kind for a TextTranslator. Each call passes the stored qualifier and the stored
 * parameters wrapped in a FactoryDefinition, then hands the result to e0_2.g.
 */
package app.ui.widgets;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import navigation.DeepLinkResolver;

import app.translation.TextTranslator;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class ApiServiceProvider implements Function0 {
    public final ComponentContext context;
    public final Object qualifier;
    public final Object[] parameters;
    public final int kind;

    public ApiServiceProvider(ComponentContext scope, Unit qualifier, Object[] parameters, int kind) {
        this.kind = kind;
        this.context = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call wraps a fresh copy of the parameters, so the stored array is never the
                // one handed to the factory; a null array throws here when its length is read.
                return e0_2.g(this.context.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
            default:
                return e0_2.g(this.context.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
        }
    }
}
