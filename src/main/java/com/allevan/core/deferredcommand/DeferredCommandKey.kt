/*
 * Wraps the string that identifies a deferred command, and equals and hashCode use only that
 * string, so keys with equal text match in maps. A key built with no argument equals
 * elvetixCheckIn, since both use the same default text.
 */
package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable

@Serializable
internal class DeferredCommandKey(
    val key: String = "Pelvalia.ElveTix",
) {
    override fun toString(): String = "DeferredCommandKey(key=$key)"
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeferredCommandKey) {
            return false
        }
        if (this.key != other.key) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        return key.hashCode()
    }

    companion object {
        /** The Elvetix check-in retried by ElvetixDeferredCommand. */
        val elvetixCheckIn = DeferredCommandKey("Pelvalia.ElveTix")
    }
}
