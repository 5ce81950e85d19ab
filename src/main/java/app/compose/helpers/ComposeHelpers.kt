/*
 * Sorts unquoted JSON primitives into boolean literals and other non-keyword literals, and exposes
 * Compose state creation as a static method.
 */
package app.compose.helpers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.JsonPrimitive

object ComposeHelpers {
    fun isBooleanLiteral(primitive: JsonPrimitive): Boolean {
        // A quoted value such as the string "true" never counts as a literal.
        if (primitive.isString) {
            return false
        }
        val content = primitive.content
        return content == "true" || content == "false"
    }

    fun isNonKeywordLiteral(primitive: JsonPrimitive): Boolean {
        if (primitive.isString) {
            return false
        }
        val content = primitive.content
        // An unquoted number such as 42 passes; null, true and false do not.
        return content != "null" && content != "true" && content != "false"
    }

    @JvmStatic
    fun <V> createState(value: V, policy: SnapshotMutationPolicy<V>): MutableState<V> {
        return mutableStateOf(value, policy)
    }
}
