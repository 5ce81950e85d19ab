package app.json.element

import kotlinx.serialization.json.JsonElement

/** JsonElementKt.isTruthy as the extension Kotlin callers use. */
fun JsonElement.isTruthy(): Boolean = JsonElementKt.isTruthy(this)
