package di

import androidx.lifecycle.ViewModelProvider
import app.di.get
import app.ui.binding.ArgsViewModelFactory

/**
 * The factory that builds a screen's view models from their bindings in the root graph, each given
 * the arguments.
 */
fun viewModelFactory(vararg args: Any?): ViewModelProvider.Factory =
    AppComponent.get().get<ArgsViewModelFactory>(Unit, *args)
