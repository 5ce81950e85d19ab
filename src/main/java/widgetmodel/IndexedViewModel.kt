package widgetmodel

/**
 * The view model a widget creates for one slot of a collection.
 */
interface IndexedViewModel
