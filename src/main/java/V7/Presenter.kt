package V7

/** The reminders selector's view model under the name Ob's BindingFactory builds it by. */
typealias Presenter = viewmodel.RemindersViewModel
