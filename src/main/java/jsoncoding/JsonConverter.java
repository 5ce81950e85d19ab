/*
 * Offers one static conversion, Encoder.toJsonElement; the class and its nested types cannot be
 * instantiated from outside, and Companion is a single fixed empty instance.
 */
package jsoncoding;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import model.SerializableModel;

/**
 * Converts the app's serializable models to JSON trees with the model's own serializer and Json.
 */
public final class JsonConverter {

    public static final Companion Companion = new Companion();

    private JsonConverter() {
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public static final class Encoder {

        private Encoder() {
        }

        @SuppressWarnings("unchecked")
        public static JsonElement toJsonElement(SerializableModel model) {
            Json json = model.json();
            // The model supplies both its Json configuration and its serializer, so each model's
            // own settings decide the shape of the tree.
            return json.encodeToJsonElement(model.modelSerializer(), model);
        }
    }
}
