/*
 * Base for conditions whose metadata arrives as JSON. evaluate and observe both reject null
 * metadata, convert it with the subclass's parse, then hand the typed value to check or to
 * observeParsed. Parse and conversion failures leave as MessageException, so callers see one
 * exception type for bad input. observeParsed forwards to checkWithFlow unless a subclass
 * overrides it.
 */
package app.conditions;

import kotlinx.serialization.SerializationException;

import kotlinx.coroutines.flow.Flow;

import conditions.MessageException;
import conditions.MissingParamsException;

import model.SerializableModel;

import kotlinx.serialization.json.JsonElement;

public abstract class JsonConditionBase<T> implements JsonConditionParser {
    // 0: parse the metadata and check it; any other value: this is a ModeCondition backed by its state
    public final int kind;

    public JsonConditionBase(int kind) {
        this.kind = kind;
    }

    public JsonConditionBase() {
        this(0);
    }

    @Override
    public final boolean evaluate(JsonElement metadata) {
        // The switch has only a default branch, so every kind value takes this same path.
        switch (kind) {
            default:
                if (metadata == null) {
                    throw MissingParamsException.MISSING_PARAMS;
                }

                // check also runs inside the try, so a ClassCastException or
                // SerializationException thrown while checking is wrapped the same way as one
                // thrown by parse.
                try {
                    T parsed = this.parse(metadata);
                    return this.check(parsed);
                } catch (SerializationException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        // An exception without a message gets a fallback that embeds the
                        // metadata's text, so the failing input still shows in the error.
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
        }
    }

    public abstract T parse(JsonElement metadata);

    public abstract boolean check(T parsed);

    @Override
    public final Flow<Boolean> observe(JsonElement metadata) {
        switch (kind) {
            default:
                if (metadata == null) {
                    throw MissingParamsException.MISSING_PARAMS;
                }

                // Only building the flow is guarded here; errors raised later while the returned
                // flow is collected are not wrapped by this method.
                try {
                    T parsed = this.parse(metadata);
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
        }
    }

    public Flow<Boolean> observeParsed(T parsed) { return checkWithFlow(parsed); }

    public abstract Flow<Boolean> checkWithFlow(T parsed);
}
