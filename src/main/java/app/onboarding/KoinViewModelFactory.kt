package app.onboarding

import androidx.lifecycle.ViewModelProvider
import app.common.registry
import app.parameters.Parameters
import app.ui.binding.ArgsViewModelFactory
import com.google.android.gms.internal.measurement.e0_2

/**
 * Resolves ArgsViewModelFactory with no parameters and casts it to a view model factory.
 */
class KoinViewModelFactory : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        e0_2.g(registry().resolve(ArgsViewModelFactory::class, Unit, Parameters()))
            .let { (it as ViewModelProvider.Factory) }
}
