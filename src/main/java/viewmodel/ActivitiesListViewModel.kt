package viewmodel

/** The activities list's view model under the name the list fragment imports it by. */
typealias ActivitiesListViewModel = ActivityViewModel
