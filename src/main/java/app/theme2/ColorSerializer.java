/*
 * Converts the theme Color type to and from a JSON object with a required "light" entry and an
 * optional "dark" entry, each holding colour text. serialize formats each int with toArgbHex,
 * builds a JsonObject and writes it through the JsonObject serializer. deserialize reads a
 * JsonObject back and turns each text into an int with DatabaseFactory.parseColor. The shared
 * instance and descriptor are created once in the static initializer.
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;

import util.DatabaseFactory;

import android.graphics.Color;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;


import kotlinx.serialization.json.JsonElementKt;

public final class ColorSerializer implements KSerializer<com.allevan.lorroren.color.Color> {
    public static final ColorSerializer instance;
    public static final SerialDescriptor descriptor;

    static {
        ColorSerializer colorSerializer = new ColorSerializer();
        instance = colorSerializer;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING.INSTANCE);
    }

    // Formats the colour as "#RRGGBBAA".
    public static String toArgbHex(int colorInt) {
        // Channels follow the standard Android bit layout, so 0x80FF0000 gives red 255, green 0,
        // blue 0 and alpha 128, formatted as "#FF000080" with alpha last.
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);
        int a = Color.alpha(colorInt);
        return "#" + toHexByte(r) + toHexByte(g) + toHexByte(b) + toHexByte(a);
    }

    public static String toHexByte(int channel) {
        // %02X pads to two uppercase digits, so 10 becomes "0A" and 255 becomes "FF"; copyOf on
        // the one-element array only supplies the varargs.
        return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(channel)}, 1));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, com.allevan.lorroren.color.Color value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // LinkedHashMap keeps "light" ahead of "dark" in the written object.
        LinkedHashMap map = new LinkedHashMap();
        JsonPrimitive lightPrimitive = JsonElementKt.JsonPrimitive(toArgbHex(value.getLight()));
        Intrinsics.checkNotNullParameter(lightPrimitive, "element");
        map.put("light", lightPrimitive);
        Integer num = value.getDark();
        // A null dark colour leaves out the "dark" key entirely instead of writing a JSON null.
        if (num != null) {
            JsonPrimitive darkPrimitive = JsonElementKt.JsonPrimitive(toArgbHex(num.intValue()));
            Intrinsics.checkNotNullParameter(darkPrimitive, "element");
            map.put("dark", darkPrimitive);
        }
        JsonObject jsonObject = new JsonObject(map);
        // Because it goes through JsonObject's serializer, this works only with kotlinx JSON
        // encoders; other formats reject it.
        encoder.encodeSerializableValue(JsonObject.Companion.serializer(), jsonObject);
    }

    @Override
    public com.allevan.lorroren.color.Color deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject jsonObject = decoder.decodeSerializableValue(JsonObject.Companion.serializer());
        JsonElement lightElement = jsonObject.get("light");
        Integer dark = null;
        String lightText;
        Integer light;
        // getJsonPrimitive throws IllegalArgumentException when "light" holds an object or array
        // rather than a primitive.
        if (lightElement != null && (lightText = JsonElementKt.getJsonPrimitive(lightElement).getContent()) != null) {
            light = DatabaseFactory.parseColor(lightText);
        } else {
            light = null;
        }
        // A missing "light" key, or a null result from parseColor, leaves light null, and
        // checkNotNull then throws, so light is mandatory on input.
        Intrinsics.checkNotNull(light);
        int lightValue = light;
        JsonElement darkElement = jsonObject.get("dark");
        // Unlike light, "dark" may be absent, which yields a Color whose dark value is null.
        if (darkElement != null) {
            String darkText = JsonElementKt.getJsonPrimitive(darkElement).getContent();
            if (darkText != null) {
                dark = DatabaseFactory.parseColor(darkText);
            }
        }
        return new com.allevan.lorroren.color.Color(lightValue, dark);
    }
}
