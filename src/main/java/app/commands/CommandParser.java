/*
 * Turns a JSON element into a boolean flow for a host fragment.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

public interface CommandParser {
    Flow<Boolean> parse(JsonElement element, Fragment host);
}
