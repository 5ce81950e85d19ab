package layoutdata

/** The data a screen is built from, under the package the project picker imports it from. */
typealias LayoutData = model.SerializableModel<*>
