package com.allevan.lorroren.commands

import model.SerializableModel
import keys.BaseKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CommandInfo(val key: Key, val params: JsonElement? = null) : SerializableModel<CommandInfo> {
    @Serializable
    data class Key(val name: String, @Required val version: Int = 1) : BaseKey(0)
    {
        // the form Java callers name a key of the first version by
        constructor(name: String) : this(name, 1)
    }

    // the form Java callers name a command without params by
    constructor(key: Key) : this(key, null)

    override fun modelSerializer(): KSerializer<CommandInfo> {
        return Companion.serializer()
    }
}
