package viewmodel

/** Builds a screen's view model from the app's graph (its ViewModel binding of the class). */
typealias ViewModelFactory = app.ui.binding.ArgsViewModelFactory
