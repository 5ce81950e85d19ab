/*
 * Builds the JSON condition parser that handles one condition key, given its metadata.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import kotlinx.serialization.json.JsonElement;

public interface ConditionFactory {
    public JsonConditionParser create(ConditionInfo.Key key, JsonElement metadata);
}
