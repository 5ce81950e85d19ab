package app.observable

/** The favourite ids of a list under the name the reminders service watches their changes by. */
typealias ObservableSet<T> = favorites.MutableFavoriteIds<T>
