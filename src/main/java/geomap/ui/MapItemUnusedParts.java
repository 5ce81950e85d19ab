/*
 * Keeps a feature together with its marker bitmap and a vertical offset, and works out the icon's
 * box in screen pixels from the map's projection. The constructor derives the icon from the bitmap
 * and fixes the position from the feature's geometry once, so screenBounds only projects that
 * stored position and adds the bitmap's size and the offset. Equality and hashing both go through
 * the feature alone.
 */
package geomap.ui;

import Cc.L_2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;

import app.markers.MarkerIcons;

import com.google.android.gms.maps.model.LatLng;
import com.allevan.maps.geomap.data.MapData;

import kotlin.jvm.internal.Intrinsics;

/**
 * MapItem's cluster item, moved here out of the build (README): nothing in the tree builds one, and
 * its screen bounds are the maps-utils Bounds (I5.a_2), which the registry here does not serve.
 */
public abstract class MapItemUnusedParts {

    /**
     * Like PinItem, identity is by feature alone; bitmap and offset do not affect equals or
     * hashCode.
     */
    public static final class ClusterItem extends MapItem {

        /**
         * Source of the icon and of the box size in screenBounds; its width and height are read
         * again on every call.
         */
        public final Bitmap bitmap;

        /**
         * Built once in the constructor from the bitmap by MarkerIcons.fromBitmap.
         */
        public final Kc.c_2 icon;

        public final MapData.Feature feature;

        /**
         * Pixels added to the projected y for the box's top edge only; the bottom edge does not
         * use it.
         */
        public final int offset;

        /**
         * Taken from the feature's geometry at construction and stored, so screenBounds always
         * projects this stored value.
         */
        public final LatLng position;


        public ClusterItem(MapData.Feature feature, Bitmap bitmap, int offset) {
            this.feature = feature;
            this.bitmap = bitmap;
            this.offset = offset;
            this.icon = MarkerIcons.fromBitmap(bitmap);
            LatLng latLng = feature.geometry.toLatLng();
            this.position = latLng;
        }

        @Override
        public MapData.Feature feature() {
            return feature;
        }

        /**
         * Returns the icon's on-screen box, with the width centred on the projected point.
         */
        public final I5.a_2 screenBounds(q3.a_2 map) {
            L_2 projection = map.c();
            LatLng latLng = this.position;
            Y2.m_2.j(latLng);
            Point point;

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Yields the position's screen location as a Point; the call can throw the checked
                // RemoteException caught below.
                point = (Point) f3.c_2.s(((r3.d_2) projection.w).P(latLng));
            } catch (RemoteException exception) {
                // The checked RemoteException from the map projection is rethrown wrapped, so
                // callers see an unchecked exception.
                throw new C2.b_2(exception);
            }

            // Throws an exception naming toScreenLocation if the projection gave null, before any
            // bitmap arithmetic runs.
            Intrinsics.checkNotNullExpressionValue(point, "toScreenLocation(...)");
            // Top edge is the point moved down by offset. For example, point (100, 200) with a
            // 40x30 bitmap and offset 5 gives left 80 and top 205.
            Point point1 = new Point(point.x - (bitmap.getWidth() / 2), point.y + offset);
            // Bottom edge is the point plus the full bitmap height, so the box runs from y+offset
            // to y+height. With the same numbers: right 120, bottom 230.
            Point point2 = new Point(point.x + (bitmap.getWidth() / 2), point.y + bitmap.getHeight());
            // The integer pixel edges widen to double here. Integer division halves the width, so
            // an odd width of 41 gives 20 on each side and a box only 40 wide.
            double x1 = point1.x;
            double x2 = point2.x;
            double y1 = point1.y;
            double y2 = point2.y;


            // Arguments are passed in the order x1, x2, y1, y2, not as corner pairs.
            return new I5.a_2(x1, x2, y1, y2);
        }

        @Override
        public boolean equals(Object obj) {
            // Any other type, or null, compares as a null feature; the constructor already
            // dereferences feature, so it is never null and such an object is never equal.
            ClusterItem clusterItem = obj instanceof ClusterItem ? (ClusterItem) obj : null;
            return Intrinsics.areEqual(clusterItem != null ? clusterItem.feature : null, this.feature);
        }

        @Override
        public int hashCode() {
            // Cannot throw for a constructed item, since the constructor already read
            // feature.geometry.
            return this.feature.hashCode();
        }
    }

}
