/*
 * Turns condition metadata into a one-time boolean result or a Flow of results.
 */
package app.conditions;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

public interface JsonConditionParser {
    public boolean evaluate(JsonElement metadata);
    public Flow<Boolean> observe(JsonElement metadata);
}
