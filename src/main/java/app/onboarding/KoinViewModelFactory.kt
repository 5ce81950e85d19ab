/*
 * Resolves ArgsViewModelFactory from the app component with empty parameters, passes it through
 * e0_2.g and casts the result to a factory, throwing if the cast fails.
 */
package app.onboarding

import androidx.lifecycle.ViewModelProvider
import di.AppComponent
import registry.FactoryDefinition as Parameters
import app.ui.binding.ArgsViewModelFactory
import com.google.android.gms.internal.measurement.e0_2

class KoinViewModelFactory : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        e0_2.g(AppComponent.get().resolve(ArgsViewModelFactory::class, Unit, Parameters()))
            .let { (it as ViewModelProvider.Factory) }
}
