/*
 * Encodes a ZonedDateTime as the epoch milliseconds of its instant and decodes it in the zone
 * given by a TimeZoneProvider that is resolved once from the app component. The zone offset and ID
 * are not written, so a round trip keeps the instant but takes whatever zone the provider returns
 * at decode time.
 */
package app.serializers;

import di.AppComponent;

import scope.ComponentContext;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.e0_2;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Arrays;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import kotlin.Unit;

import registry.FactoryDefinition;

import app.timezone.TimeZoneProvider;

public final class ZonedDateTimeWithInstantSerializer implements KSerializer<ZonedDateTime> {
    public static final ZonedDateTimeWithInstantSerializer INSTANCE = new ZonedDateTimeWithInstantSerializer();
    public static final SerialDescriptor descriptor;
    public static final TimeZoneProvider zoneIdProvider;

    static {
        // Resolution runs during class initialization, so the app component must already be set
        // up; if resolution throws, the class fails to initialize and later uses of it fail too.
        ComponentContext componentContext = AppComponent.component();
        Object[] objArr = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        zoneIdProvider = (TimeZoneProvider) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), qualifier, new FactoryDefinition(Arrays.copyOf(objArr, 0))));
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ZonedDateTimeWithInstantSerializer", PrimitiveKind.LONG.INSTANCE);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final ZonedDateTime deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // getZoneId is called on each decode. E.g. a value at epoch millisecond 0 written from a
        // UTC+2 zone reads back as millisecond 0 in the provider's zone, so its local fields can
        // differ.
        ZonedDateTime ofInstant = ZonedDateTime.ofInstant(Instant.ofEpochMilli(decoder.decodeLong()), zoneIdProvider.getZoneId());
        Intrinsics.checkNotNullExpressionValue(ofInstant, "ofInstant(...)");
        return ofInstant;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, ZonedDateTime zonedDateTime) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zonedDateTime, "value");
        // Sub-millisecond nanoseconds are dropped here.
        encoder.encodeLong(zonedDateTime.toInstant().toEpochMilli());
    }
}
