package app.lorroren;

import app.di.AppComponent;
import app.di.registry.FactoryDefinition;
import app.ui.binding.ArgsViewModelFactory;

import Cc.I_2;

import androidx.lifecycle.W_2;

import com.google.android.gms.internal.measurement.e0_2;

import oc.E_2;

/**
 * Resolves the shared ArgsViewModelFactory from the current component on every call.
 */
public final class ViewModelStoreProvider implements Bc.a_2 {
    @Override
    public final Object a() {
        return (W_2) e0_2.g(AppComponent.current().get(I_2.a.b(ArgsViewModelFactory.class), E_2.a, new FactoryDefinition(new Object[0])));
    }
}
