package listing

/** The list a list screen shows (the list state's name for [listmodel.ListKind]). */
typealias SelectedList = listmodel.ListKind
