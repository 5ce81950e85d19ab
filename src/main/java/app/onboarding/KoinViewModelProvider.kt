package app.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.registry
import app.parameters.Parameters
import app.ui.binding.ArgsViewModelFactory
import com.google.android.gms.internal.measurement.e0_2

/**
 * Builds the view model factory by resolving ArgsViewModelFactory from the registry with empty
 * parameters.
 */
class KoinViewModelProvider : () -> ViewModelProvider.Factory {
    /**
     * The cast throws ClassCastException if the result is not a ViewModelProvider.Factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        e0_2.g(registry().resolve(ArgsViewModelFactory::class, Unit, Parameters())) as ViewModelProvider.Factory
}
