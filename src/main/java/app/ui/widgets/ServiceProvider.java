/*
 * Resolves a dependency on demand from the action scope: kind 0 asks for a CounterFactory, kind 1
 * for an AccountProviderFactory and every other kind for a TextTranslator. Each call uses the
 * stored qualifier and a FactoryDefinition around the stored parameters, and the result is handed
 * to e0_2.g.
 */
package app.ui.widgets;

import component.ComponentContext;

import scope.ActionScope;

import definition.FactoryDefinition;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.translation.TextTranslator;

import com.google.android.gms.internal.measurement.e0_2;

import com.allevan.lorroren.accountprovider.AccountProviderFactory;
import com.allevan.lorroren.counter.CounterFactory;

import java.util.Arrays;

import kotlin.Unit;

public final class ServiceProvider implements Function0 {
    public final ComponentContext context;
    public final Object qualifier;
    public final Object[] parameters;
    public final int kind;

    public ServiceProvider(ActionScope scope, Unit qualifier, Object[] parameters, int kind) {
        this.kind = kind;
        // The ActionScope is stored as the ComponentContext that every resolve call goes through.
        this.context = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Arrays.copyOf gives each resolution its own parameter array; a null array throws
                // when its length is read.
                return e0_2.g(this.context.resolve(Reflection.factory.getOrCreateKotlinClass(CounterFactory.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
            case 1:
                return e0_2.g(this.context.resolve(Reflection.factory.getOrCreateKotlinClass(AccountProviderFactory.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
            default:
                return e0_2.g(this.context.resolve(Reflection.factory.getOrCreateKotlinClass(TextTranslator.class), this.qualifier, new FactoryDefinition(Arrays.copyOf(this.parameters, this.parameters.length))));
        }
    }
}
