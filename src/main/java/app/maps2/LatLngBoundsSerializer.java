/*
 * Serializes a LatLngBounds as a list of two LatLng values, written and read through a list
 * serializer built over LatLngSerializer. Decoding rebuilds the bounds from that list with
 * toLatLngBounds. INSTANCE is a shared serializer with no instance state, and descriptor and
 * listSerializer are created once when the class loads.
 */
package app.maps2;

import app.builtins.BuiltinSerializersKt;
import app.collections.ArrayUtils;
import app.descriptors.Descriptors;
import app.descriptors.PrimitiveKinds;
import app.collections.Intrinsics;
import app.serialinternal.ListSerializer;
import app.serialinternal.PrimitiveDescriptor;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LatLngBoundsSerializer implements KSerializer {

    public static final LatLngBoundsSerializer INSTANCE = new LatLngBoundsSerializer();

    public static final PrimitiveDescriptor descriptor = Descriptors.primitive(
        "LatLngBoundsSerializer",
        PrimitiveKinds.StringKind.INSTANCE
    );

    public static final ListSerializer listSerializer = BuiltinSerializersKt.a(
        LatLngSerializer.INSTANCE
    );

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.e(encoder, "encoder");
        Intrinsics.e((LatLngBounds) value, "value");
        // The list holds field w first and v second. deserialize passes the decoded list to
        // toLatLngBounds, which includes every element, so the rebuilt bounds cover both stored
        // points.
        List list = ArrayUtils.listOf(
            ((LatLngBounds) value).w,
            ((LatLngBounds) value).v
        );
        encoder.q(listSerializer, list);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.e(decoder, "decoder");
        return LatLngBoundsKt.toLatLngBounds(
            (List) decoder.h(listSerializer)
        );
    }
}
