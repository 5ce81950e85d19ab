/*
 * Registers the account provider with the dependency registry. register binds the AccountProvider
 * type in singleton scope under AccountProviderImpl.KEY. The binding it stores passes the
 * container's context and parameters straight to a BindingFactory. Dependency resolution falls
 * back to the assembly's default behaviour.
 */
package app.accounts;

import app.di2.Assembly;

import app.di.bindings.BindingFactory;

import com.allevan.lorroren.accountprovider.AccountProvider;

import scope.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.AutomationHost;
import registry.FactoryDefinition;

import app.di.container.ComponentScope;

public final class AccountProviderModule implements Assembly {

    @Override
    public void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        AccountProvider.Key key = AccountProviderImpl.KEY;
        BindingFactory factory = new BindingFactory(6);
        AccountProviderBinding accountProviderBinding = new AccountProviderBinding(factory);
        // Binding under the same KEY that AccountProviderImpl exposes lets lookups for
        // AccountProvider reach this binding.
        registrar.bind(Reflection.getOrCreateKotlinClass(AccountProvider.class), ComponentScope.SINGLETON, key, accountProviderBinding);
    }

    @Override
    public void resolveDependencies(ComponentContext ctx) {
        Assembly.Defaults.resolveDefault(ctx);
    }

    public static final class AccountProviderBinding implements Function2 {
        public final Function2 factory;

        public AccountProviderBinding(BindingFactory factory) {
            this.factory = factory;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            ComponentContext context = (ComponentContext) o;
            FactoryDefinition params = (FactoryDefinition) o1;
            // A null context or params throws here, before the factory runs.
            Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(params, "params");
            // The cast means a factory result that is not an AccountProvider fails here with
            // ClassCastException instead of later at the caller.
            return (AccountProvider) factory.invoke(context, params);
        }
    }
}
