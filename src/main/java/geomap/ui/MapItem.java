/*
 * Wraps map features as items that can be drawn. PinItem pairs a feature with its bitmap, and
 * turns the bitmap into a marker icon and the feature's geometry into a LatLng once, when it is
 * built.
 */
package geomap.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.model.LatLng;
import com.allevan.maps.geomap.data.MapData;

import kotlin.jvm.internal.Intrinsics;

/**
 * A map item that can be added to the map.
 */
public abstract class MapItem {

    /**
     * Retrieve the underlying feature.
     */
    public abstract MapData.Feature feature();


    public static final class PinItem extends MapItem {

        public final Bitmap bitmap;

        public final BitmapDescriptor icon;

        public final MapData.Feature feature;

        public final LatLng position;


        /**
         * feature must not be null, because this constructor reads its geometry and hashCode later
         * dereferences it.
         */
        public PinItem(MapData.Feature feature, Bitmap bitmap) {
            this.feature = feature;
            this.bitmap = bitmap;
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            LatLng latLng = feature.geometry.toLatLng();
            this.position = latLng;
        }

        @Override
        public MapData.Feature feature() {
            return feature;
        }

        /**
         * Equality compares only the feature, so two pins of one feature with different bitmaps
         * are equal; AddPointToMapAction relies on this to replace a pin's old marker. Anything
         * that is not a PinItem, null included, compares unequal, since feature cannot be null
         * here.
         */
        @Override
        public boolean equals(Object obj) {
            PinItem pinItem = obj instanceof PinItem ? (PinItem) obj : null;
            return Intrinsics.areEqual(pinItem != null ? pinItem.feature : null, this.feature);
        }

        @Override
        public int hashCode() {
            // Hashes the feature alone, keeping hashCode consistent with equals.
            return this.feature.hashCode();
        }
    }


}
