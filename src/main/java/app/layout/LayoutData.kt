package app.layout

/**
 * The data a screen is built from, kept encoded in the screen's arguments so that it can be decoded
 * again when the screen is recreated.
 */
typealias LayoutData = model.SerializableModel<*>

/** Decodes layout data of type [T] from the JSON it is kept as. */
inline fun <reified T : LayoutData> decode(encodedData: String): T = model.SerializableModel.decode(encodedData)
