package com.allevan.core.deferredcommand

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
internal class DeferredCommandState constructor(
    val key: DeferredCommandKey,
    val data: ByteArray? = null,
    val id: String = UUID.randomUUID().toString(),
) {
    // the name some commands read the data by
    val payload: ByteArray?
        get() = data

    override fun toString(): String =
        "DeferredCommandState(key=$key, data=${data.contentToString()})"
    // States are told apart by their generated id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (other?.javaClass != this.javaClass) {
            return false
        }
        other as DeferredCommandState
        return id == other.id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
