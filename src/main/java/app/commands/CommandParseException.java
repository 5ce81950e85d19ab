/*
 * Serialization exception thrown when a command's JSON params cannot be parsed.
 */
package app.commands;

import kotlinx.serialization.SerializationException;

public final class CommandParseException extends SerializationException {
    public CommandParseException(String message) {
        super(message);
    }
}
