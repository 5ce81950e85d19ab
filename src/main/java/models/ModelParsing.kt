package models

import kotlinx.serialization.json.JsonElement
import model.SerializableModel

/** Decodes condition parameters into their model with the app's Json. */
inline fun <reified T> parse(json: JsonElement): T = SerializableModel.decode(json)
