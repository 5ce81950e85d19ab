package app.commands;

import K1.j_2;

import ae.h_2;

import app.actioncard.MainActionCardView;

import com.allevan.lorroren.commands.CommandInfo;

/**
 * A command is prepared against a view, then executed against a host.
 */
public interface CommandHandler {
    h_2 prepare(CommandInfo command, MainActionCardView view);

    void execute(CommandInfo registeredCommand, j_2 host);
}
