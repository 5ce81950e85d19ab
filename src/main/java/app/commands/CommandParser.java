package app.commands;

import K1.j_2;

import ae.h_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Turns the JSON params of a command into the flow handed back to the caller.
 */
public interface CommandParser {
    h_2<Boolean> parse(JsonElement element, j_2 host);
}
