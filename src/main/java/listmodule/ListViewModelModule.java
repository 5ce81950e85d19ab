package listmodule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.lorroren.BindProviderAdapter;
import providers.ProviderLambda;

import registry.AutomationHost;
import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.list.viewmodel.ListViewModel;

/**
 * Registers the ListViewModel factory under the ViewModel class key.
 */
public final class ListViewModelModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext builder) {
        Assembly.Defaults.resolveDefault(builder);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        ProviderLambda provider = new ProviderLambda(5);

        // Bound with PROVIDER scope and keyed by ViewModel, with ListViewModel as the concrete
        // class.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            ComponentScope.PROVIDER,
            ListViewModel.class,
            new BindProviderAdapter(provider)
        );
    }
}
