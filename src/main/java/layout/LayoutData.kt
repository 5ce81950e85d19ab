package layout

/** The data a screen is built from, under the package the reminders selector imports it from. */
typealias LayoutData = model.SerializableModel<*>
