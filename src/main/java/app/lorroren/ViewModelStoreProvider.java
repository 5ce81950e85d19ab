/*
 * Supplies the ViewModelProvider.Factory for view models. Each invoke asks the current
 * AppComponent for the ArgsViewModelFactory bound in LorroRenModule and casts it to that type.
 */
package app.lorroren;

import di.AppComponent;
import registry.FactoryDefinition;
import app.ui.binding.ArgsViewModelFactory;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

public final class ViewModelStoreProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return (ViewModelProvider.Factory) e0_2.g(AppComponent.current().get(Reflection.getOrCreateKotlinClass(ArgsViewModelFactory.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
    }
}
