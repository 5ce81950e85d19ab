/*
 * Registers the account deletion feature with the dependency host: its initializer factory under
 * AccountDeletionInitializer.KEY, the AccountDeletionViewModel, and a DeleteAccountExecutor
 * provider. resolveDependencies only applies the Assembly default.
 */
package pelvalia.accountdeletion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import initializers.InitializerFactory;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.bindings2.DependencyBindings;
import app.installation.ServiceHelper;
import app.ticketing.di.ModuleBindings;

import registry.AutomationHost;

import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

import accountdeletion.AccountDeletionViewModel;

import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionInitializer;

import kotlin.Unit;

public final class AccountDeletionModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext builder) {
        Assembly.Defaults.resolveDefault(builder);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        AccountDeletionInitializer.Companion.getClass();

        // ServiceHelper.registerFeature attaches the InitializerFactory to the registrar under the
        // initializer's KEY.
        ServiceHelper.registerFeature(registrar, AccountDeletionInitializer.KEY, new InitializerFactory(2));

        // The ViewModel comes from ModuleBindings, wrapped by BindProviderFunction, which casts
        // the result to ViewModel.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            ComponentScope.PROVIDER,
            AccountDeletionViewModel.class,
            new BindProviderFunction(new ModuleBindings(6))
        );

        // The executor is bound under its interface type, with Unit as the third argument, and is
        // built by DependencyBindings.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(DeleteAccountExecutor.class),
            ComponentScope.PROVIDER,
            Unit.INSTANCE,
            new DependencyBindings(3)
        );
    }
}
