/*
 * Encodes an Instant as a single long of epoch milliseconds and decodes it back with
 * Instant.ofEpochMilli; descriptor declares a primitive long kind.
 */
package app.serializers;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public final class InstantSerializer implements KSerializer<Instant> {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.LONG.INSTANCE);

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final Instant deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Negative longs are accepted and give instants before the epoch.
        Instant ofEpochMilli = Instant.ofEpochMilli(decoder.decodeLong());
        Intrinsics.checkNotNullExpressionValue(ofEpochMilli, "ofEpochMilli(...)");
        return ofEpochMilli;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Instant instant) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(instant, "value");
        // Precision below a millisecond is lost: Instant.ofEpochSecond(1, 500_000) is 1000.5 ms
        // and encodes as 1000, so it decodes to exactly one second. toEpochMilli throws
        // ArithmeticException when the instant is too large for a long.
        encoder.encodeLong(instant.toEpochMilli());
    }
}
