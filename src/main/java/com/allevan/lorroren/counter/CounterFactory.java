/*
 * Contract for building a Counter for a key from JSON parameters.
 */
package com.allevan.lorroren.counter;

import kotlinx.serialization.json.JsonElement;

public interface CounterFactory {
    Counter<?> resolve(Counter.Key key, JsonElement params);
}
