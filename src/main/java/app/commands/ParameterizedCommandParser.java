/*
 * Base command parser that picks its path by mode. In mode 0 it turns the JSON params into a model
 * with parseParams and builds the command with create. Any other mode ignores the params and calls
 * createDefault. Subclasses supply all three steps.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import model.SerializableModel;
import app.schedule4.ValueFlowOperator;

import kotlinx.serialization.json.JsonElement;

public abstract class ParameterizedCommandParser implements CommandParser {

    // 0 parses the params into a command, any other value builds the default one.
    public final int mode;

    public ParameterizedCommandParser(int mode) {
        this.mode = mode;
    }

    public abstract ValueFlowOperator createDefault(Fragment host);

    public abstract ValueFlowOperator create(SerializableModel params, Fragment host);

    public abstract SerializableModel parseParams(JsonElement jsonElement);

    @Override
    public final Flow parse(JsonElement params, Fragment host) {
        switch (mode) {
            case 0:
                // Null params in mode 0 fail before parseParams is reached.
                if (params == null) {
                    throw MissingParamsException.MISSING_PARAMS;
                }
                try {
                    return create(parseParams(params), host);
                } catch (kotlinx.serialization.SerializationException e) {
                    throw new CommandParseException(e.getMessage() == null ? "While parsing " + params + " something went wrong" : e.getMessage());
                } catch (ClassCastException e2) {
                    throw new CommandParseException(e2.getMessage() == null ? "While parsing " + params + " and then casting it, something went wrong" : e2.getMessage());
                }
            // Any nonzero mode, for example 1 or -1, lands here, and params may then be null.
            default:
                return createDefault(host);
        }
    }
}
