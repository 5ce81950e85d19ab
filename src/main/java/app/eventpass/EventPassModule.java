/*
 * Registers the event pass feature with the dependency container. BarcodeViewModel is bound under
 * the ViewModel type, and the event pass feature key is registered with its own binding factory.
 */
package app.eventpass;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.di.bindings.BindingFactory2;

import bindings.FragmentDelegate;

import app.di.container.ComponentScope;

import registry.AutomationHost;

import scope.ComponentContext;

import app.di2.Assembly;

import app.installation.ServiceHelper;

import com.allevan.pelvalia.eventpass.initializer.EventPassInitializer;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

public final class EventPassModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Dependency resolution is left entirely to the Assembly default.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FragmentDelegate fragmentDelegate = new FragmentDelegate(5);
        ProviderBinding provider = new ProviderBinding(fragmentDelegate);
        // The binding is made in PROVIDER scope, and ProviderBinding builds each BarcodeViewModel
        // handed out for the ViewModel type.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, BarcodeViewModel.class, provider);
        FeatureKey key = EventPassInitializer.FEATURE_KEY;
        ServiceHelper.registerFeature(registrar, key, new BindingFactory2(4));
    }
}
