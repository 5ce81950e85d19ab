package com.allevan.core.conditions

/**
 * A configured condition: the key naming the parser that checks it, and the value it takes when
 * checking fails.
 */
data class ConditionInfo(val key: Key, val defaultValue: Boolean) {

    /** Names a condition type, e.g. "Core.Location.Region"; bound condition parsers are looked up by it. */
    data class Key(val value: String)
}
