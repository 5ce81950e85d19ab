/*
 * Converts a CustomRemoteState to and from a plain JSON object and reuses JsonObject's descriptor,
 * so formats treat it as an ordinary object. Deserializing reads the whole object and requires
 * every top-level value to be a JSON object itself. The result is a map of mutable maps, in input
 * key order. Serializing delegates to the state's own toJsonObject.
 */
package remotestate;

import kotlin.collections.MapsKt;

import com.allevan.core.remotestate.models.CustomRemoteState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRemoteStateSerializer implements KSerializer {
    public final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject jsonObject = (JsonObject) decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Map<String, JsonElement> content = jsonObject;
        // mapCapacity sizes the map for the entry count so filling it does not trigger a resize,
        // and LinkedHashMap keeps the keys in input order.
        int capacity = MapsKt.mapCapacity(content.size());
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry<String, JsonElement> entry : content.entrySet()) {
            // getJsonObject throws IllegalArgumentException if a top-level value is not an object,
            // for example a string or array, so one such value fails the whole decode.
            linkedHashMap.put(entry.getKey(), MapsKt.toMutableMap(JsonElementKt.getJsonObject(entry.getValue())));
        }
        // The outer map is copied once more into a fresh mutable map before it is wrapped.
        return new CustomRemoteState((LinkedHashMap) MapsKt.toMutableMap(linkedHashMap));
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CustomRemoteState customRemoteState = (CustomRemoteState) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(customRemoteState, "value");
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), customRemoteState.toJsonObject());
    }
}
