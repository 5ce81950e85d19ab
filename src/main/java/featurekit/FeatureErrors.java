/*
 * Holds feature error types. FeatureException keeps the params it failed on and puts them in its
 * message by string concatenation, which writes null params as "null".
 */
package featurekit;

import kotlinx.serialization.json.JsonElement;

/**
 * Failures of features.
 */
public final class FeatureErrors {
    private FeatureErrors() {
    }

    /**
     * A feature could not open a screen for the given params.
     */
    public static class FeatureException extends RuntimeException {
        public final JsonElement params;

        public FeatureException(JsonElement params) {
            super("The feature cannot open a screen for the params " + params);
            this.params = params;
        }
    }
}
