/*
 * Creates view models through the app's component context, handing the stored constructor
 * arguments over as a factory definition. When that lookup yields null, the class's public
 * no-argument constructor is used instead. Any throwable from the lookup or from reflection leaves
 * create unwrapped.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import scope.ComponentContext;
import di.AppComponent;
import registry.FactoryDefinition;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ArgsViewModelFactory implements ViewModelProvider.Factory {
    public final Object[] args;

    public ArgsViewModelFactory(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "args");
        this.args = objArr;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        try {
            ComponentContext componentContext = AppComponent.getComponentContext();
            Object[] objArr = this.args;
            // The arguments are copied before being handed on, so resolve never receives the
            // stored array itself.
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            ViewModel viewModel = (ViewModel) componentContext.resolve(Reflection.getOrCreateKotlinClass(ViewModel.class), cls, new FactoryDefinition(Arrays.copyOf(copyOf, copyOf.length))).value;
            // Falls back to the no-argument constructor when nothing is registered
            if (viewModel == null) {
                Object newInstance = cls.newInstance();
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                viewModel = (ViewModel) newInstance;
            }
            return (T) viewModel;
        } catch (Throwable thrown) {
            // The catch takes every Throwable, so errors and runtime exceptions from resolve also
            // propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from newInstance without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
