package app.conditions;

import kotlinx.serialization.SerializationException;

import kotlinx.coroutines.flow.Flow;
import flow.ValueFlow;

import app.schedule4.ModeFlowMapper;

import conditions.MessageException;
import conditions.MissingParamsException;

import model.SerializableModel;

import kotlinx.serialization.json.JsonElement;

import modes.ModeCondition;

/**
 * Shared evaluate/observe logic; subclasses with kind 0 supply parse, check and observeParsed.
 */
public abstract class JsonConditionBase implements JsonConditionParser {
    // 0: parse the metadata and check it; any other value: this is a ModeCondition backed by its state
    public final int kind;

    public JsonConditionBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean evaluate(JsonElement metadata) {
        switch (kind) {
            case 0:
                if (metadata == null) {
                    // Kind 0 needs metadata to parse, so null is reported as missing parameters.
                    throw MissingParamsException.MISSING_PARAMS;
                }

                try {
                    SerializableModel parsed = this.parse(metadata);
                    return this.check(parsed);
                } catch (SerializationException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "While parsing " + metadata + " something went wrong";
                    }

                    throw new MessageException(message);
                } catch (ClassCastException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "While parsing " + metadata + " and then casting it, something went wrong";
                    }

                    throw new MessageException(message);
                }
            default:
                // Any nonzero kind must be a ModeCondition or this cast fails; the result is the
                // negation of its current state.
                return !(Boolean) ((ModeCondition) this).source.state().getValue();
        }
    }

    public abstract SerializableModel parse(JsonElement metadata);

    public abstract boolean check(SerializableModel parsed);

    @Override
    public final Flow<Boolean> observe(JsonElement metadata) {
        switch (kind) {
            case 0:
                // Same null rule as evaluate: observing kind 0 without metadata throws at once
                // instead of returning a flow.
                if (metadata == null) {
                    throw MissingParamsException.MISSING_PARAMS;
                }

                try {
                    SerializableModel parsed = this.parse(metadata);
                    return this.observeParsed(parsed);
                } catch (SerializationException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "While parsing " + metadata + " something went wrong";
                    }

                    throw new MessageException(message);
                } catch (ClassCastException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "While parsing " + metadata + " and then casting it, something went wrong";
                    }

                    throw new MessageException(message);
                }
            default:
                // Nonzero kinds ignore the metadata and map the ModeCondition's state flow.
                ValueFlow<Boolean> state = ((ModeCondition) this).source.state();
                return new ModeFlowMapper(state, 1);
        }
    }

    public abstract Flow<Boolean> observeParsed(SerializableModel parsed);
}
