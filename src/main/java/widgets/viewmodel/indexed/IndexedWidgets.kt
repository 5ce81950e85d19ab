package widgets.viewmodel.indexed

import widgetmodel.IndexedViewModel

/** The widgets built for one widget collection cell, with the cell's index among the rows. */
data class IndexedWidgets(val index: Int, val widgets: List<IndexedViewModel>)
