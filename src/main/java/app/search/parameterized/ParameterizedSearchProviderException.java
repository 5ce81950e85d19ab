/*
 * Checked failures of parameterized search: one for absent parameters, and one for parameters that
 * could not be decoded, whose message embeds the offending JSON element's string form.
 */
package app.search.parameterized;

import kotlinx.serialization.json.JsonElement;

public abstract class ParameterizedSearchProviderException extends Throwable {
    public static final class MissingParametersException extends ParameterizedSearchProviderException {
        public MissingParametersException() {
        }
    }

    public static final class ParameterDecodeException extends ParameterizedSearchProviderException {
        public final JsonElement element;

        public ParameterDecodeException(JsonElement jsonElement) {
            this.element = jsonElement;
        }

        @Override
        public final String getMessage() {
            // Built by string concatenation, so a null element prints as null in the message.
            return "[ParameterizedSearchProviderException] Couldn't decode parameters " + this.element;
        }
    }
}
