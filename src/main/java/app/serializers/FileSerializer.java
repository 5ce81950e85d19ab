/*
 * Serializes a File as its path string and rebuilds it by constructing a File from the decoded
 * string; descriptor declares a primitive string kind.
 */
package app.serializers;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class FileSerializer implements KSerializer<File> {
    public static final FileSerializer INSTANCE = new FileSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FileSerializer", PrimitiveKind.STRING.INSTANCE);

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final File deserialize(Decoder decoder) {
        // A null argument fails here with an exception from Intrinsics before any decoding.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // There is no normalization or existence check: the decoded text becomes the path
        // unchanged, so a missing file still deserializes.
        return new File(decoder.decodeString());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, File file) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(file, "value");
        // getPath keeps the path as it was constructed, so File("logs/a.txt") encodes as
        // "logs/a.txt" and stays relative rather than being made absolute.
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        encoder.encodeString(path);
    }
}
