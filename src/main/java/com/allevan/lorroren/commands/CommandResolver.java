/*
 * Contract for finding the CommandParser bound to a command key.
 */
package com.allevan.lorroren.commands;

import app.commands.CommandParser;

public interface CommandResolver {
    CommandParser resolve(CommandInfo.Key key);
}
