/*
 * Interface for command handlers: prepare builds a flow from a command and a card view, and
 * running a command is done against a host fragment.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import onboardingui.MainActionCardView;

import com.allevan.lorroren.commands.CommandInfo;

public interface CommandHandler {
    Flow prepare(CommandInfo command, MainActionCardView view);

    /**
     * This default only delegates, so implementers need to supply executeAsync alone.
     */
    default void execute(CommandInfo registeredCommand, Fragment host) { executeAsync(registeredCommand, host); }

    // the name the executor implements for execute
    void executeAsync(CommandInfo registeredCommand, Fragment host);
}
