package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import app.actioncard.MainActionCardView;

import com.allevan.lorroren.commands.CommandInfo;

/**
 * A command is prepared against a view, then executed against a host.
 */
public interface CommandHandler {
    Flow prepare(CommandInfo command, MainActionCardView view);

    void execute(CommandInfo registeredCommand, Fragment host);
}
