/*
 * Builds a LatLngBounds covering every point in the list by passing each one to a
 * LatLngBounds.Builder. An empty list reaches build() with no included points, and the Maps
 * builder rejects that.
 */
package app.maps2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** Converts [List] of [LatLng] to [LatLngBounds] representation. */
public final class LatLngBoundsKt {

    public static final LatLngBounds toLatLngBounds(List<LatLng> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng lng : list) {
            builder.include(lng);
        }
        return builder.build();
    }
}
