package widget

/** The widgets of one widget collection cell of a list (the list state's name for them). */
typealias IndexedWidget = widgetflows.WidgetGroup
