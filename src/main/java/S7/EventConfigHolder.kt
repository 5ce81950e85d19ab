package S7

/** The event configuration's holder under the package Ob's BindingFactory imports it from. */
typealias EventConfigHolder = app.events.EventConfigHolder
