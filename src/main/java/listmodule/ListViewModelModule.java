/*
 * Registers the list screen's bindings with the dependency host: a ListViewModel under the shared
 * ViewModel type, and one StoreDependencies instance. resolveDependencies adds nothing beyond the
 * Assembly default. The singleton's scope is built on a SupervisorJob, so one failing child
 * coroutine does not cancel its siblings.
 */
package listmodule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.lorroren.BindProviderAdapter;
import app.permissions.BindingFactory;

import registry.AutomationHost;
import scope.ComponentContext;

import androidx.lifecycle.ViewModel;

import app.list.store.StoreDependencies;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import com.allevan.lorroren.list.viewmodel.ListViewModel;

public final class ListViewModelModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext builder) {
        Assembly.Defaults.resolveDefault(builder);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // This BindingFactory produces the ViewModel, and BindProviderAdapter fits it to the
        // registrar's factory shape.
        BindingFactory provider = new BindingFactory(5);

        // Bound with PROVIDER scope under the general ViewModel type, with ListViewModel.class
        // given as the third argument.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            ComponentScope.PROVIDER,
            ListViewModel.class,
            new BindProviderAdapter(provider)
        );

        // What the lists' stores share (no module in the tree binds it): their effects run on a
        // background scope of their own, and no middleware.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(StoreDependencies.class),
            ComponentScope.SINGLETON,
            Unit.INSTANCE,
            (context, params) -> new StoreDependencies(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())), java.util.Collections.emptyList())
        );
    }
}
