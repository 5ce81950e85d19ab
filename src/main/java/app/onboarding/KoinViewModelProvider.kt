package app.onboarding

import androidx.lifecycle.ViewModelProvider
import di.AppComponent
import registry.FactoryDefinition as Parameters
import app.ui.binding.ArgsViewModelFactory
import com.google.android.gms.internal.measurement.e0_2

/**
 * Builds the view model factory by resolving ArgsViewModelFactory from the AppComponent.get() with empty
 * parameters.
 */
class KoinViewModelProvider : () -> ViewModelProvider.Factory {
    /**
     * The cast throws ClassCastException if the result is not a ViewModelProvider.Factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        e0_2.g(AppComponent.get().resolve(ArgsViewModelFactory::class, Unit, Parameters())) as ViewModelProvider.Factory
}
