package app.commands;

import ie.h_2;

/**
 * Thrown when command params cannot be parsed or cast.
 */
public final class CommandParseException extends h_2 {
    public CommandParseException(String message) {
        super(message);
    }
}
