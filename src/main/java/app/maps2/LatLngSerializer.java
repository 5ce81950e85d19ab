/*
 * Serializes a LatLng as one string, its v and w fields joined by a comma, and parses that string
 * back into a LatLng.
 */
package app.maps2;

import app.descriptors.Descriptors;
import app.descriptors.PrimitiveKinds;
import app.collections.Intrinsics;
import app.serialinternal.PrimitiveDescriptor;
import app.text.StringSearch;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LatLngSerializer implements KSerializer {

    public static final LatLngSerializer INSTANCE = new LatLngSerializer();

    public static final PrimitiveDescriptor descriptor = Descriptors.primitive(
        "LatLngSerializer",
        PrimitiveKinds.StringKind.INSTANCE
    );

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.e(encoder, "encoder");
        Intrinsics.e((LatLng) value, "value");
        // Double.toString output parses back to the same double, so the pair round-trips exactly.
        // For example, v 1.5 and w -2.25 give "1.5,-2.25", which decodes to new LatLng(1.5,
        // -2.25).
        encoder.E(
            ((LatLng) value).v + "," + ((LatLng) value).w
        );
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.e(decoder, "decoder");
        List fragments = StringSearch.split(
            decoder.p(),
            new String[]{","}
        );
        // Only the first two fragments are read. A string with no comma fails at get(1), a
        // non-numeric fragment throws NumberFormatException, and any third fragment is dropped.
        double firstValue = Double.parseDouble((String) fragments.get(0));
        double secondValue = Double.parseDouble((String) fragments.get(1));
        return new LatLng(firstValue, secondValue);
    }
}
